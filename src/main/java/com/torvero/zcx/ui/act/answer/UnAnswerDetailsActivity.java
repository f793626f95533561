/*
 * Shows the details of an unanswered question, picked by the "id" extra, and lets the user go on
 * to answer it. initView hides the answer section, shows the bottom bar and sets up a three-column
 * image grid. initData then loads the details for the cached "uid", or an empty string, and fills
 * in avatar, name, text, time, images and price. The loaded bean is kept so the answer button can
 * hand it to ExplanActivity.
 */
package com.torvero.zcx.ui.act.answer;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmenia.library_base.utils.ACache;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.AnswerDetailsPicAdapter;
import com.torvero.zcx.adapter.ListBaseAdapter;
import com.torvero.zcx.bean.AnswerDetailsBean;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.HttpAnswerRepository;
import com.torvero.zcx.tools.AppUtil;
import com.torvero.zcx.tools.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class UnAnswerDetailsActivity extends BaseAct {
    @BindView(R.id.iv_head_back)
    ImageView ivHeadBack;
    @BindView(R.id.tv_name_back)
    TextView tvNameBack;
    @BindView(R.id.cl_paid)
    ConstraintLayout clPaid;
    @BindView(R.id.cl_answer)
    ConstraintLayout clAnswer;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_paid_num)
    TextView tvPaidNum;
    @BindView(R.id.tv_paid_time)
    TextView tvPaidTime;
    @BindView(R.id.tv_paid_content)
    TextView tvPaidContent;
    @BindView(R.id.tv_see)
    TextView tvSee;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.ll_unpaid)
    LinearLayout llUnpaid;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.r_list)
    RecyclerView rList;
    @BindView(R.id.rl_paid_pic)
    RelativeLayout rlPaidPic;
    @BindView(R.id.r_paid_list)
    RecyclerView rPaidList;
    @BindView(R.id.tv_answer)
    TextView tvAnswer;
    @BindView(R.id.ll_voice)
    LinearLayout llVoice;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.v_paid_line)
    View v_paid_line;
    ListBaseAdapter<String> adapter;
    List<String> list;
    /**
     * Null until the first response arrives; it is set in _onNext and read by onViewClick.
     */
    private AnswerDetailsBean entity;

    @Override
    public int initLayoutId() {
        return R.layout.activity_answerdetails;
    }

    @Override
    public void initView() {
        setHeader("问题详情");
        ButterKnife.bind(this);
        // Sets up the layout for an unanswered question: the answer block and the paid divider are
        // hidden, and the bottom bar and main divider are shown.
        clAnswer.setVisibility(View.GONE);
        llBottom.setVisibility(View.VISIBLE);
        vLine.setVisibility(View.VISIBLE);
        v_paid_line.setVisibility(View.GONE);
        // Three images per row, so 7 images take three rows of 3, 3 and 1.
        rList.setLayoutManager(new GridLayoutManager(context, 3));
        adapter = new AnswerDetailsPicAdapter(context);
        rList.setAdapter(adapter);
    }

    @Override
    public void initData() {
        requestData();
    }

    @Override
    public void requestData() {
        // If AppUtil.isEmpty finds the cached uid missing or empty, an empty string is sent
        // instead.
        String uid = ACache.get(context).getAsString("uid");
        if (AppUtil.isEmpty(uid)) {
            uid = "";
        }
        HttpAnswerRepository.getInstance().answer_details(uid, getIntent().getStringExtra("id")).safeSubscribe(new DefaultLoadingSubscriber<AnswerDetailsBean>() {
            @Override
            public void _onNext(AnswerDetailsBean entity) {
                // The qualified name is needed because the parameter shadows the field.
                UnAnswerDetailsActivity.this.entity = entity;
                GlideUtil.loadCircleImage(entity.getQuiz().getFace() + "", ivHead);
                // Appending "" makes a null value show as the text "null" instead of throwing.
                tvName.setText(entity.getQuiz().getNickname() + "");
                tvContent.setText(entity.getQuiz().getContents() + "");
                tvTime.setText(AppUtil.getDateTime(entity.getQuiz().getAdd_time(), "MM-dd HH:mm:ss"));
                // A new list is built on each response. If there is no image data, the grid is
                // hidden and the adapter is left as it is.
                list = new ArrayList<>();
                if (entity.getQuiz().getImg_data() != null) {
                    list.addAll(entity.getQuiz().getImg_data());
                    adapter.setDataList(list);
                } else {
                    rList.setVisibility(View.GONE);
                }
                // The amount is shown as returned, after a yuan sign.
                tv_price.setText("¥" + entity.getQuiz().getMoney());
            }
        });
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_answer:
                Intent intent = new Intent();
                // Passing the bean as an extra compiles only because AnswerDetailsBean is
                // Serializable or Parcelable. It is still null if the details have not loaded yet.
                intent.putExtra("bean", entity);
                startAct(intent, ExplanActivity.class);
                break;
        }
    }
}
