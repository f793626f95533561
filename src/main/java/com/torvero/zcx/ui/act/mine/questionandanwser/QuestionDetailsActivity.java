/*
 * Shows one question: a header with the asker's face, name, text, time and a picture grid, a list
 * of answers below it, and for type 3 a footer with the follow-up question. The type extra, read
 * in getAdapter, picks the endpoint requestData passes to the presenter and decides how getDetails
 * fills the screen and what the bottom button does. getDetails is the view callback that receives
 * each load, and tapping an answer's status view either accepts it or opens a follow-up. EventBus
 * registration in initView lets a tagged event reload the details; onDestroy unregisters it and
 * releases the shared media player.
 */
package com.torvero.zcx.ui.act.mine.questionandanwser;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melmenia.library_base.utils.MyToast;
import com.melmenia.library_base.utils.TimeUtils;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.AskQuestionDetailsAdapter;
import com.torvero.zcx.adapter.QuestionDetailsAdapter;
import com.torvero.zcx.base.BaseMVPRefeshAndLoadActivity;
import com.torvero.zcx.bean.AnswerDetailsBean;
import com.torvero.zcx.bean.QuestionAndAnwserBean;
import com.torvero.zcx.databinding.ActivityGoodsCommentBinding;
import com.torvero.zcx.databinding.QuestionDetailsHeaderBinding;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.HttpRequestRepository;
import com.torvero.zcx.tools.EqualsImageView;
import com.torvero.zcx.tools.GlideUtil;
import com.torvero.zcx.tools.LogUtils;
import com.torvero.zcx.tools.MediaPlayerUtils;
import com.torvero.zcx.ui.act.answer.ExplanActivity;
import com.torvero.zcx.ui.act.mine.questionandanwser.presenter.QuestionDetailsPresenter;
import com.torvero.zcx.ui.act.mine.questionandanwser.view.IQuestionDetailsView;
import com.torvero.zcx.ui.imgborwser.helper.UTPreImageViewHelper;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 提问详情
 */
public class QuestionDetailsActivity extends BaseMVPRefeshAndLoadActivity<IQuestionDetailsView, QuestionDetailsPresenter>
        implements IQuestionDetailsView {

    /**
     * Holds the activity layout's titleBar, msrfRefresh refresh layout and rtvCancelAsk bottom
     * button.
     */
    ActivityGoodsCommentBinding binding;
    QuestionDetailsHeaderBinding headerBinding;
    QuestionDetailsHeaderBinding footerOneBinding;
    QuestionDetailsAdapter adapter;
    /**
     * Grid of picture URLs inside the header, refilled by every getDetails call.
     */
    private BaseQuickAdapter<String, BaseViewHolder> picAdapter;
    /**
     * Stays 0 until getAdapter reads the intent extra, defaulting to 1; every branch in
     * requestData and getDetails keys off it.
     */
    private int type;
    /**
     * Inflated once in initView and added as a footer at most once, guarded by its parent check in
     * getDetails.
     */
    private View footerTwoView;
    /**
     * Only set from the response for types 1 and 6; otherwise it stays 0, which sends a status tap
     * down the accept path.
     */
    private int status;
    /**
     * Question id from the intent, read in initData and sent with every request and action.
     */
    private String id;

    /**
     * The extra keys must match those read back in getAdapter and initData.
     */
    public static void start(Context context, int type, int status, String id) {
        Intent starter = new Intent(context, QuestionDetailsActivity.class);
        starter.putExtra("type", type);
        starter.putExtra("status", status);
        starter.putExtra("id", id);
        context.startActivity(starter);
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_goods_comment;
    }

    @Override
    public void initView() {
        // DataBindingUtil.setContentView sets the content view itself and returns the binding,
        // using the same layout initLayoutId reports.
        binding = DataBindingUtil.setContentView(this, initLayoutId());
        // Inflated without a parent so it can be attached to the adapter as a header in initData.
        headerBinding = QuestionDetailsHeaderBinding.inflate(getLayoutInflater());
        footerOneBinding = QuestionDetailsHeaderBinding.inflate(getLayoutInflater());
        binding.titleBar.setTitleMainText("问题详情")
                .setOnLeftTextClickListener(v -> finish());
        // Paired with the unregister in onDestroy; it lets reg receive tagged events.
        EventBus.getDefault().register(this);

        //追问
        footerTwoView = View.inflate(context, R.layout.item_tk_footer, null);
    }

    @Override
    public void initData() {
        // Relies on getAdapter having already created the adapter; otherwise this dereferences
        // null.
        adapter.addHeaderView(headerBinding.getRoot());

        // Three pictures per row.
        headerBinding.rvPic.setLayoutManager(new GridLayoutManager(context, 3));
        id = getIntent().getStringExtra("id");
        headerBinding.rvPic.setAdapter(picAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_goods_pic) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                ImageView mCommentPic = helper.getView(R.id.iv_goods_pic);
                EqualsImageView.setImageViewEquals(mCommentPic);
                GlideUtil.loadNormalImage(item, mCommentPic);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Builds a full-screen preview on each tap, so it always sees the current
                        // picture list.
                        UTPreImageViewHelper preImageViewHelper = new UTPreImageViewHelper((Activity) mContext);
                        preImageViewHelper.setIndicatorStyle(UTPreImageViewHelper.INDICATOR_NUMBER);
                        preImageViewHelper.setSaveTextMargin(0, 0, 0, 5000);
                        // Registers every URL in the grid's data in order, so the preview can page
                        // through all pictures.
                        for (int i = 0; i < getData().size(); i++) {
                            ImageView imvCpmment = helper.getView(R.id.iv_goods_pic);
                            preImageViewHelper.addImageView(imvCpmment, getData().get(i));
                        }
                        // Opens at the tapped picture; tapping the third picture starts at
                        // position 2.
                        preImageViewHelper.startPreActivity(helper.getLayoutPosition());
                    }
                });
            }
        });


        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the status view is handled. With status 0 the answer is accepted and the
                // page reloads; otherwise a follow-up screen opens with the question id, the
                // expert's uid as a string and the expert's discount price.
                switch (view.getId()) {
                    case R.id.tv_status:
                        if (status == 0) {
                            HttpRequestRepository.getInstance()
                                    .acceptQuestion(id, String.valueOf(QuestionDetailsActivity.this.adapter.getItem(position).getId()))
                                    .subscribe(new DefaultLoadingSubscriber<Object>() {
                                        @Override
                                        public void _onNext(Object entity) {
                                            // Reloads so the accepted answer and the new status
                                            // are shown.
                                            requestData();
                                        }
                                    });
                        } else {
                            AskFastQuestionsActivity.start(context, id, "" + QuestionDetailsActivity.this.adapter.getItem(position).getExpert_user().uid
                                    , QuestionDetailsActivity.this.adapter.getItem(position).getExpert_user().inquiries_discount_price);
                        }
                        break;
                }
            }
        });
    }


    @Override
    public void requestData() {
        // Hides the adapter's empty view while the details load.
        adapter.isUseEmpty(false);
        String url = "";
        // Type 1 uses the quiz endpoint, type 3 the peep endpoint, and types 4 and 5 share the
        // expert endpoint; other types keep the initial value.
        if (type == 1) {
            url = "recruit/user_finance/quiz_show";
        } else if (type == 3) {
            url = "recruit/user_finance/peep_show";
        } else if (type == 4) {
            url = "recruit/expert_finance/show";
        } else if (type == 5) {
            url = "recruit/expert_finance/show";
        }
        mPresenter.getDetails(url, id);
    }

    @Override
    public void onViewClick(View v) {

    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // Creates the adapter once, and this is where type is read, so type is only valid after
        // the first call.
        if (adapter == null) {
            type = getIntent().getIntExtra("type", 1);
            adapter = new QuestionDetailsAdapter(type);
        }
        return adapter;
    }

    @Override
    protected QuestionDetailsPresenter initPresenter() {
        // Created lazily once and reused on later calls.
        if (mPresenter == null) {
            mPresenter = new QuestionDetailsPresenter();
        }
        return mPresenter;
    }

    AskQuestionDetailsAdapter askQuestionDetailsAdapter;

    @Override
    public void getDetails(QuestionAndAnwserBean entity) {
        GlideUtil.loadCircleImage(entity.face, headerBinding.ivHeaderImg);
        headerBinding.tvNickname.setText(entity.nickname);
        headerBinding.tvContent.setText(entity.contents);
        headerBinding.tvTime.setText(TimeUtils.timeStampYY(entity.add_time));

        // Replaces the grid's pictures on every load.
        picAdapter.setNewData(entity.img_data);

        // Type 4 skips the list handling and turns the bottom button into a red answer button.
        if (type != 4) {
            // For type 1 the status is saved; if answers exist, the cancel button hides and the
            // adapter gets status, is_asked and the answers; with no answers only the cancel
            // button shows and the list keeps its previous data.
            if (type == 1) {
                status = entity.status;
                if (entity.answers != null && !entity.answers.isEmpty()) {
                    binding.rtvCancelAsk.setVisibility(View.GONE);
                    adapter.setStatus(status);
                    adapter.setIs_asked(entity.is_asked);
                    adapter.setNewData(entity.answers);
                } else {
                    binding.rtvCancelAsk.setVisibility(View.VISIBLE);
                }
                LogUtils.e(">>>" + entity.answers);
            } else if (type == 6) {
                status = entity.status;
                // The cancel button is shown only when status is 1.
                if (status == 1) {
                    binding.rtvCancelAsk.setVisibility(View.VISIBLE);
                }
            } else if (type == 5) {
                adapter.setNewData(entity.answers);
            } else if (type == 3) {
                adapter.setNewData(entity.answers);
                // For type 3, a footer lists the single follow-up question when there is a zw with
                // an id. A reload keeps the footer that the first load added.
                if (entity.zw != null && !TextUtils.isEmpty(entity.zw.id)) {
                    if (footerTwoView.getParent() == null) {
                        adapter.addFooterView(footerTwoView);
                    }
                    // Each load builds a new inner adapter and layout manager and shows zw wrapped
                    // as a one-item list, then ends paging so the footer list never loads more.
                    RecyclerView recyclerView = footerTwoView.findViewById(R.id.rv_tk);
                    askQuestionDetailsAdapter = new AskQuestionDetailsAdapter();
                    recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    recyclerView.setAdapter(askQuestionDetailsAdapter);
                    List<QuestionAndAnwserBean> list = new ArrayList<>();
                    list.add(entity.zw);
                    askQuestionDetailsAdapter.setNewData(list);
                    askQuestionDetailsAdapter.loadMoreComplete();
                    askQuestionDetailsAdapter.loadMoreEnd();
                }
            }
        } else {
            binding.rtvCancelAsk.setVisibility(View.VISIBLE);
            binding.rtvCancelAsk.setText("立即回答");
            binding.rtvCancelAsk.getDelegate().setBackgroundColor(getResources().getColor(R.color.color_F44336));
        }
        // Stops the pull-to-refresh spinner when the load came from a refresh.
        if (binding.msrfRefresh.isRefreshing()) {
            binding.msrfRefresh.setRefreshing(false);
        }
        adapter.loadMoreComplete();
        // Ends paging on the answer list; true hides the load-more end view.
        adapter.loadMoreEnd(true);

        // The listener is set again on each load so it captures the latest entity. Type 1 cancels
        // the question, type 4 opens the answering screen, and any other type does nothing.
        binding.rtvCancelAsk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 1) {
                    mPresenter.cancelQuestion(id);
                } else if (type == 4) { //立即回答
                    AnswerDetailsBean answerDetailsBean = new AnswerDetailsBean();
                    AnswerDetailsBean.QuizBean quizBean = new AnswerDetailsBean.QuizBean();
                    AnswerDetailsBean.AnswerBean answerBean = new AnswerDetailsBean.AnswerBean();
                    quizBean.setFace(entity.face);
                    quizBean.setNickname(entity.nickname);
                    quizBean.setContents(entity.contents);
                    // add_time is narrowed to int by the cast.
                    quizBean.setAdd_time((int) entity.add_time);
                    quizBean.setImg_data(entity.img_data);
                    // entity.id is parsed from a String, so a non-numeric id throws
                    // NumberFormatException.
                    quizBean.setId(Integer.valueOf(entity.id));
                    answerDetailsBean.setQuiz(quizBean);
                    Intent intent = new Intent();
                    intent.putExtra("bean", answerDetailsBean);
                    // Tells ExplanActivity to open in mode 2 with the quiz bean.
                    intent.putExtra("type", 2);
                    startAct(intent, ExplanActivity.class);
                }
            }
        });
    }

    @Override
    public void cancelSuccess(boolean isSuccess, String msg) {
        // On success a refresh_question_list event goes out so listening list screens reload, then
        // the message shows and the screen closes; on failure nothing happens here.
        if (isSuccess) {
            EventBus.getDefault().post("1", "refresh_question_list");
            MyToast.show(msg);
            finish();
        }
    }

    /**
     * Any String posted with this tag reloads the details on the main thread; its value is
     * ignored.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "AnswerDetailsActivity_refresh")
    public void reg(String ref) {
        requestData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in initView, so this instance receives no events after destruction.
        EventBus.getDefault().unregister(this);
        // Releases the shared player instance, stopping audio started from this screen.
        MediaPlayerUtils.getInstance().release();
    }

}
