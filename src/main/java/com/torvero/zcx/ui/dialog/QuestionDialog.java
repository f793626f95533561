/*
 * Shows one question from a JSON object: "name" becomes the title and the "options" array is
 * parsed into CourseQuestionBean rows shown as checkboxes. Tapping a row, when a listener exists,
 * passes the chosen bean to setTag, reports this dialog through onDlgConfirm and dismisses. The
 * dialog cannot be cancelled by back or an outside tap, so it closes only through that path.
 */
package com.torvero.zcx.ui.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melmenia.library_base.utils.MyUtil;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.CourseQuestionBean;
import com.torvero.zcx.view.dialog.BaseDialog;

public class QuestionDialog extends BaseDialog {

    TextView tv;
    RecyclerView rList;

    /**
     * Source of the title and options; it must hold a "name" string and an "options" JSON array
     * string, both read in initView.
     */
    JSONObject json;

    public BaseQuickAdapter<CourseQuestionBean, BaseViewHolder> adapter;

    public QuestionDialog(Context context, JSONObject json) {
        super(context);
        this.json = json;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.dlg_question;
    }

    @Override
    protected void initWindow() {
        // Full width and wrapped height, centered, then moved down by 45 dp converted to pixels.
        windowDeploy(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, Gravity.CENTER);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.y += MyUtil.dip2px(getContext(), 45);
        getWindow().setAttributes(params);

        // Neither back nor an outside tap closes the dialog, so a tapped option is the way out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

    }

    @Override
    protected void initView() {
        tv = getView(R.id.tv_title);
        tv.setText(json.getString("name"));

        rList = getView(R.id.r_list);
        rList.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new BaseQuickAdapter<CourseQuestionBean, BaseViewHolder>(R.layout.adapter_questionnaire_answer) {
            @Override
            protected void convert(BaseViewHolder helper, CourseQuestionBean bean) {

                CheckBox check = helper.getView(R.id.check);
                // Each checkbox is tagged with its adapter position, and its checked state comes
                // from the bean's check flag.
                check.setTag(helper.getLayoutPosition());

                check.setChecked(bean.check);

                helper.setText(R.id.check, bean.getContent());

                // Without a listener the tap only toggles the checkbox, and the dialog stays open.
                check.setOnClickListener(view -> {

                    if (getListener() != null) {
                        // The bean is passed to setTag before onDlgConfirm receives this dialog,
                        // so the listener can read the chosen option from it.
                        setTag(bean);
                        getListener().onDlgConfirm(QuestionDialog.this);
                        dismiss();
                    }
                });

            }
        };
        // The options array arrives as a string inside the object and is parsed with fastjson into
        // beans.
        adapter.setNewData(JSON.parseArray(json.getString("options"), CourseQuestionBean.class));
        rList.setAdapter(adapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onViewClick(View v) {

    }
}
