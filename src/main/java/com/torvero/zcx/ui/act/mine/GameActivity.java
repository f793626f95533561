/*
 * Shows a full-screen web page that lists games for the signed-in user, with the user id and login
 * token passed in the page URL. initView inflates the layout through data binding and calls
 * hideHeader. initData then wires the page clients and exposes a JavaScriptIm object so page
 * scripts can close this screen. It then loads the URL and turns on window hardware acceleration.
 * The chrome client drives a progress bar from load progress, and onDestroy tears the web view
 * down.
 */
package com.torvero.zcx.ui.act.mine;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.torvero.zcx.R;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.databinding.ActivityGameBinding;
import com.torvero.zcx.tools.LogUtils;

public class GameActivity extends BaseAct {

    ActivityGameBinding binding;
    private   WebViewClient mWebViewClient= new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            // When the hit test has a known type, as after a tap on a link, the URL is only
            // logged, and returning true stops the web view from loading it. With UNKNOWN_TYPE,
            // returning false lets the load go ahead.
            WebView.HitTestResult hitTestResult = webView.getHitTestResult();
            if (hitTestResult.getType() == WebView.HitTestResult.UNKNOWN_TYPE) {
                return false;
            }
            LogUtils.e(">>>>"+s);
            return true;
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            LogUtils.e(">>>>>"+s);
        }
    };

    private   String mUrl = "";
    private WebChromeClient mWebChromeClient = new WebChromeClient() {

        @Override
        public void onReceivedTitle(WebView webView, String s) {
            super.onReceivedTitle(webView, s);
        }

        @Override
        public void onProgressChanged(WebView webView, int progress) {
            super.onProgressChanged(webView, progress);
            // Progress runs from 0 to 100. The bar stays visible for any value below 100, such as
            // 60, and is hidden only at exactly 100.
            binding.progress.setProgress(progress);
            if (progress == 100){
                binding.progress.setVisibility(View.GONE);
            }else{
                binding.progress.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    public int initLayoutId() {
        return R.layout.activity_game;
    }

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, initLayoutId());
        hideHeader();


    }

    @SuppressLint("JavascriptInterface")
    @Override
    public void initData() {
        binding.webView.setWebViewClient(mWebViewClient);
        binding.webView.setWebChromeClient(mWebChromeClient);
        binding.webView.addJavascriptInterface(new JavaScriptIm(this, binding.webView), JavaScriptIm.CLASS_NAME);
        binding.webView.loadUrl("http://h5.example/wechat/index.html#/user/Game/subViews/gameList?uid="+getUid()+"&logintoken="+getToken());
        initHardWareAcclerate();
    }

    private void initHardWareAcclerate() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                getWindow()
                        .setFlags(
                                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
            ;
        }
    }

    @Override
    public void requestData() {

    }

    @Override
    public void onViewClick(View v) {

    }
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Children are removed and the web view destroyed before super.onDestroy, while the
        // binding is still usable.
        binding.webView.removeAllViews();
        binding.webView.destroy();
        super.onDestroy();
    }
}
