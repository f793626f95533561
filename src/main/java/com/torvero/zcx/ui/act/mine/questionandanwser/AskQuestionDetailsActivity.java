/*
 * Shows one asked question: a header with the asker's avatar, nickname, text, time and picture
 * grid, an answer list inside that header, and a single-item main list built from the question's
 * zw record. type chooses the endpoint, 1 for the user route and any other value for the expert
 * route, and requestData runs again whenever an EventBus event tagged AnswerActivity_refresh
 * arrives. getDetails fills every view from one QuestionAndAnwserBean. For type 2 with a zw status
 * other than 1, it turns the bottom button into an answer action that opens ExplanActivity.
 */
package com.torvero.zcx.ui.act.mine.questionandanwser;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melmenia.library_base.utils.TimeUtils;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.AskQuestionDetailsAdapter;
import com.torvero.zcx.adapter.QuestionDetailsAdapter;
import com.torvero.zcx.base.BaseMVPRefeshAndLoadActivity;
import com.torvero.zcx.bean.AnswerDetailsBean;
import com.torvero.zcx.bean.QuestionAndAnwserBean;
import com.torvero.zcx.databinding.ActivityGoodsCommentBinding;
import com.torvero.zcx.databinding.AskQuestionDetailsHeaderBinding;
import com.torvero.zcx.tools.EqualsImageView;
import com.torvero.zcx.tools.GlideUtil;
import com.torvero.zcx.ui.act.answer.ExplanActivity;
import com.torvero.zcx.ui.act.mine.questionandanwser.presenter.AskQuestionDetailsPresenter;
import com.torvero.zcx.ui.act.mine.questionandanwser.view.IAskQuestionDetailsView;
import com.torvero.zcx.ui.imgborwser.helper.UTPreImageViewHelper;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class AskQuestionDetailsActivity extends BaseMVPRefeshAndLoadActivity<IAskQuestionDetailsView, AskQuestionDetailsPresenter> implements IAskQuestionDetailsView {



    /**
     * type 1 selects the user endpoint in requestData and other values select the expert one; only
     * type 2 enables answering.
     */
    public static void start(Context context, int type, String id) {
        Intent starter = new Intent(context, AskQuestionDetailsActivity.class);
        starter.putExtra("type", type);
        starter.putExtra("id", id);
        context.startActivity(starter);
    }


    ActivityGoodsCommentBinding binding;
    QuestionDetailsAdapter adapter;
    AskQuestionDetailsAdapter askQuestionDetailsAdapter;
    private int type;
    AskQuestionDetailsHeaderBinding headerBinding;

    @Override
    public int initLayoutId() {
        return R.layout.activity_goods_comment;
    }

    @Override
    public void initView() {
        // The page layout is bound through data binding, while the header layout is inflated
        // separately and attached to the main list in initData.
        binding = DataBindingUtil.setContentView(this, initLayoutId());
        headerBinding = AskQuestionDetailsHeaderBinding.inflate(getLayoutInflater());
        binding.titleBar.setTitleMainText("问题详情").setOnLeftTextClickListener(v -> finish());

        // Registering lets regAnwser receive refresh events; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    private String id;
    private BaseQuickAdapter<String, BaseViewHolder> picAdapter;

    @Override
    public void initData() {
        // A missing type defaults to 1, the user endpoint.
        type = getIntent().getIntExtra("type", 1);
        id = getIntent().getStringExtra("id");
        // askQuestionDetailsAdapter is used directly here, so getAdapter must already have created
        // it.
        askQuestionDetailsAdapter.addHeaderView(headerBinding.getRoot());
        headerBinding.rvPic.setLayoutManager(new GridLayoutManager(context, 3));
        headerBinding.rvPic.setAdapter(picAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_goods_pic) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                ImageView imageView = helper.getView(R.id.iv_goods_pic);
                EqualsImageView.setImageViewEquals(imageView);
                GlideUtil.loadNormalImage(item, imageView);
                // Each tap builds a previewer holding every image URL, each paired with this
                // cell's ImageView, and opens it at the tapped position.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UTPreImageViewHelper helper1 = new UTPreImageViewHelper((Activity) mContext);
                        helper1.setIndicatorStyle(UTPreImageViewHelper.INDICATOR_NUMBER);
                        helper1.setSaveTextMargin(0, 0, 0, 5000);
                        for (int i = 0; i < getData().size(); i++) {
                            ImageView mCommentPic = helper.getView(R.id.iv_goods_pic);
                            helper1.addImageView(mCommentPic, getData().get(i));
                        }
                        helper1.startPreActivity(helper.getLayoutPosition());
                    }
                });
            }
        });
        adapter = new QuestionDetailsAdapter(2);
        headerBinding.rvAskContent.setLayoutManager(new LinearLayoutManager(context));
        headerBinding.rvAskContent.setAdapter(adapter);
    }

    @Override
    public void requestData() {
        // Both routes send the same id; only the request path depends on type.
        if (type == 1)
            mPresenter.getDetails("recruit/user_finance/asked_show", id);
        else
            mPresenter.getDetails("recruit/expert_finance/asked_show", id);
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "AnswerActivity_refresh")
    public void regAnwser(String ref) {
        requestData();
    }

    @Override
    public void onViewClick(View v) {

    }

    /**
     * Created on the first call and reused on later calls.
     */
    @Override
    public BaseQuickAdapter getAdapter() {
        if (askQuestionDetailsAdapter == null)
            askQuestionDetailsAdapter = new AskQuestionDetailsAdapter();
        return askQuestionDetailsAdapter;
    }

    @Override
    public void getDetails(QuestionAndAnwserBean entity) {
        GlideUtil.loadCircleImage(entity.face, headerBinding.ivHeaderImg);
        headerBinding.tvNickname.setText(entity.nickname);
        headerBinding.tvContent.setText(entity.contents);
        headerBinding.tvTime.setText(TimeUtils.timeStampYY(entity.add_time));
        picAdapter.setNewData(entity.img_data);
        adapter.setNewData(entity.answers);
        // The main list always holds exactly one item, zw, so load-more is completed and ended at
        // once.
        List<QuestionAndAnwserBean> list = new ArrayList<>();
        list.add(entity.zw);
        // Stops the pull-to-refresh spinner only if one is running.
        if (binding.msrfRefresh.isRefreshing()) binding.msrfRefresh.setRefreshing(false);
        askQuestionDetailsAdapter.setNewData(list);
        askQuestionDetailsAdapter.loadMoreComplete();
        askQuestionDetailsAdapter.loadMoreEnd();
        // Status 1 hides the button. For type 1 with any other status, the button is left
        // unchanged.
        if (entity.zw.status == 1) {
            binding.rtvCancelAsk.setVisibility(View.GONE);
        } else if (type == 2) {//专家账号时可回答
            binding.rtvCancelAsk.setVisibility(View.VISIBLE);
            binding.rtvCancelAsk.setText("立即回答");
            binding.rtvCancelAsk.getDelegate().setBackgroundColor(getResources().getColor(R.color.color_F44336));
            binding.rtvCancelAsk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copies the asker's fields into a QuizBean for ExplanActivity. zw.id must be
                    // a numeric string, or Integer.valueOf throws NumberFormatException.
                    AnswerDetailsBean answerDetailsBean = new AnswerDetailsBean();
                    AnswerDetailsBean.QuizBean quizBean = new AnswerDetailsBean.QuizBean();
                    AnswerDetailsBean.AnswerBean answer = new AnswerDetailsBean.AnswerBean();
                    quizBean.setFace(entity.face);
                    quizBean.setNickname(entity.nickname);
                    quizBean.setContents(entity.contents);
                    quizBean.setAdd_time((int) entity.add_time);
                    quizBean.setImg_data(entity.img_data);
                    quizBean.setId(Integer.valueOf(entity.zw.id));
                    answerDetailsBean.setQuiz(quizBean);
                    Intent intent = new Intent();
                    intent.putExtra("bean", answerDetailsBean);
                    intent.putExtra("type", 1);
                    startAct(intent, ExplanActivity.class);
                }
            });
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected AskQuestionDetailsPresenter initPresenter() {
        if (mPresenter == null)
            mPresenter = new AskQuestionDetailsPresenter();
        return mPresenter;
    }
}
