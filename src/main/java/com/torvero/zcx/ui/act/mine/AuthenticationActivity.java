/*
 * Screen offering expert and organization verification. Each option opens its own activity, but
 * only when AnswerDetailsActivity.needsLogin returns false for this context.
 */
package com.torvero.zcx.ui.act.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.torvero.zcx.R;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.ui.act.answer.AnswerDetailsActivity;
import com.torvero.zcx.ui.act.mine.authentication.ExpertAuthActivity;
import com.torvero.zcx.ui.act.mine.authentication.OrganizeAuthActivity;

public class AuthenticationActivity extends BaseAct {

    /**
     * Launches the screen with no extras; none are read by this activity.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, AuthenticationActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_auth;
    }

    @Override
    public void initView() {
        setHeader("资料认证");
    }

    @Override
    public void initData() {

    }

    @Override
    public void requestData() {

    }

    @Override
    public void onViewClick(View v) {
        // When needsLogin returns true, neither activity is started. Clicks on any other view fall
        // through the switch and do nothing.
        if (!AnswerDetailsActivity.needsLogin(context)) {
            switch (v.getId()) {

                case R.id.tv_expert://专家认证
                    ExpertAuthActivity.start(context);
                    break;
                case R.id.tv_organization://机构认证
                    OrganizeAuthActivity.start(context);
                    break;
            }
        }
    }
}
