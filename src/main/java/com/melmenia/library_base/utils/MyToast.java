/*
 * Shows text toasts through one static Toast that is created on first use and then reused with new
 * text. Custom-view toasts are built fresh on each call. The shared toast takes the application
 * context of AppManager's current activity, falling back to the context read from Utils when the
 * class loads; if neither exists, the text methods throw. Every text method ignores null or empty
 * text.
 */
package com.melmenia.library_base.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

public class MyToast {
    /**
     * Every text method shares this toast, so gravity set by one call and the duration chosen when
     * it was created carry over to later calls.
     */
    private static Toast toast;
    /**
     * This is read once when the class loads; if it is null then, the fallback branches throw
     * whenever there is no current activity.
     */
    private static Context mContext = Utils.getContext();

    /**
     * The context argument is ignored; the rules of show(String) apply.
     */
    public static void show(Context context, String msg) {
        show(msg);
    }


    /**
     * Builds a new toast on each call, separate from the shared one, centered with short duration.
     */
    public static void show(Context context, View v) {
        Toast t = new Toast(context);
        t.setView(v);
        t.setGravity(Gravity.CENTER, 0, 0);
        t.setDuration(Toast.LENGTH_SHORT);
        t.setView(v);
        t.show();
    }

    public static void show(String info) {
        if (!TextUtils.isEmpty(info)) {
            Object currentActivity = AppManager.getInstance().currentActivity();
            Activity context = null;
            if (currentActivity != null) {
                // The current activity's application context is preferred. The stored application context is the fallback, and
                // if neither exists a NullPointerException is thrown.
                context = (Activity) currentActivity;
            }
            // Only the first call creates the toast; later calls just swap the text and keep its
            // existing duration and gravity.
            if (toast == null) {
                if (context != null) {
                    toast = Toast.makeText(context.getApplicationContext(), info, Toast.LENGTH_SHORT);
                } else {
                    if (mContext == null) {
                        throw new NullPointerException("You have to call static method Utils.init() first in Applicaiton");
                    }
                    toast = Toast.makeText(mContext, info, Toast.LENGTH_SHORT);
                }
            } else {
                toast.setText(info);
            }
            toast.show();
        }
    }

    /**
     * Works like show(String) but also centers the shared toast with a 20-pixel offset on both
     * axes, and later show(String) calls keep that gravity.
     */
    public static void showNormal(String info) {
        if (!TextUtils.isEmpty(info)) {
            Object currentActivity = AppManager.getInstance().currentActivity();
            Activity context = null;
            if (currentActivity != null) {
                context = (Activity) currentActivity;
            }
            if (toast == null) {
                if (context != null) {
                    toast = Toast.makeText(context.getApplicationContext(), info, Toast.LENGTH_SHORT);
                } else {
                    if (mContext == null) {
                        throw new NullPointerException("You have to call static method init() first in Applicaiton");
                    }
                    toast = Toast.makeText(mContext, info, Toast.LENGTH_SHORT);
                }
            } else {
                toast.setText(info);
            }
            toast.setGravity(Gravity.CENTER, 20, 20);
            toast.show();
        }
    }

    /**
     * The long duration applies only when this call creates the toast; if another method already
     * created it, only the text and gravity change.
     */
    public static void showLongToast(String info) {
        if (!TextUtils.isEmpty(info)) {
            if (toast == null) {
                Object currentActivity = AppManager.getInstance().currentActivity();
                Activity context = null;
                if (currentActivity != null) {
                    context = (Activity) currentActivity;
                }
                if (context != null) {
                    toast = Toast.makeText(context.getApplicationContext(), info, Toast.LENGTH_LONG);
                } else {
                    if (mContext == null) {
                        throw new NullPointerException("You have to call static method init() first in Applicaiton");
                    }
                    toast = Toast.makeText(mContext, info, Toast.LENGTH_LONG);
                }
            } else {
                toast.setText(info);
            }
            toast.setGravity(Gravity.CENTER, 20, 20);
            toast.show();
        }
    }
}
