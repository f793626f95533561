/*
 * Binds four views of MyConversationListFragment, a list and a status bar with its image and text,
 * from a source view by id, and nulls them again on unbind. The constructor must run before the
 * fields are used, and unbind may run only once.
 */
package com.torvero.zcx.ui.act.msg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvero.zcx.R;

public class MyConversationListFragment_ViewBinding implements Unbinder {
    private MyConversationListFragment target;

    @UiThread
    public MyConversationListFragment_ViewBinding(MyConversationListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type; the
        // quoted field name goes into that error message.
        target.mList = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'mList'", ListView.class);
        target.mNotificationBar = Utils.findRequiredViewAsType(source, R.id.rc_status_bar, "field 'mNotificationBar'", LinearLayout.class);
        target.mNotificationBarImage = Utils.findRequiredViewAsType(source, R.id.rc_status_bar_image, "field 'mNotificationBarImage'", ImageView.class);
        target.mNotificationBarText = Utils.findRequiredViewAsType(source, R.id.rc_status_bar_text, "field 'mNotificationBarText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyConversationListFragment target = this.target;
        // target is nulled right after this check, so a second unbind throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mList = null;
        target.mNotificationBar = null;
        target.mNotificationBarImage = null;
        target.mNotificationBarText = null;
    }
}
