/*
 * Bridges the game page's scripts to the hosting activity: goBack finishes that activity.
 */
package com.torvero.zcx.ui.act.mine;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.torvero.zcx.tools.LogUtils;
import com.torvero.zcx.view.X5WebView;

public class JavaScriptIm implements JavaScript {
    public static final String CLASS_NAME ="mobile";

    private Activity mActivty;
    private X5WebView mWebView;

    public JavaScriptIm(Activity act, X5WebView webView) {
        this.mActivty = act;
        this.mWebView = webView;
    }

    @Override
    @JavascriptInterface
    public void goBack() {

        // Script bridge calls arrive off the main thread, so finish is posted through the web view
        // to run on the UI thread.
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                mActivty.finish();
            }
        });
        LogUtils.e("goBack>");
    }

}
