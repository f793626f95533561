/*
 * Shows a web page in one of two modes chosen by the "pageType" extra. TYPE_PROTOCOL fetches an
 * HTML "content" field from the server and loads it. Any other value loads the "url" extra
 * directly. The static start methods put the extras, initView sets up the WebView and progress
 * bar, and initData picks the mode. Back steps through the page history before closing.
 */
package com.torvero.zcx.ui.act.answer;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.torvero.zcx.R;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.HttpAnswerRepository;
import com.torvero.zcx.tools.WebViewLoadUtils;

/**
 * 网页。pageType 1001：提问须知（answer_protocol 的 content）；1002：打开 url（如区块链存证）。
 */
public class WebActivity extends BaseAct {
    /**
     * Passed as pageType to start; only TYPE_PROTOCOL is tested for, so every other value behaves
     * as TYPE_URL.
     */
    public static final int TYPE_PROTOCOL = 1001;
    public static final int TYPE_URL = 1002;

    private WebView web;
    private ProgressBar progress;

    public static void start(Context context, int pageType, String title) {
        // Without a url, which only TYPE_PROTOCOL can do without.
        start(context, pageType, title, null);
    }

    public static void start(Context context, int pageType, String title, String url) {
        Intent starter = new Intent(context, WebActivity.class);
        starter.putExtra("pageType", pageType);
        starter.putExtra("title", title);
        starter.putExtra("url", url);
        context.startActivity(starter);
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initView() {
        setHeader(getIntent().getStringExtra("title"));
        web = (WebView) getView(R.id.web);
        progress = (ProgressBar) getView(R.id.progress);
        web.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        web.setWebViewClient(new WebViewClient());
        web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progress.setProgress(newProgress);
                // The bar is hidden only at 100 and shown again for any later load below that.
                progress.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    public void initData() {
        // A missing pageType extra defaults to TYPE_URL, so only an explicit 1001 fetches the
        // protocol.
        if (getIntent().getIntExtra("pageType", TYPE_URL) == TYPE_PROTOCOL) {
            requestData();
        } else {
            web.loadUrl(getIntent().getStringExtra("url"));
        }
    }

    @Override
    public void requestData() {
        HttpAnswerRepository.getInstance().answer_protocol().safeSubscribe(new DefaultLoadingSubscriber<Object>() {
            @Override
            public void _onNext(Object entity) {
                // The content is loaded directly, so the bar is hidden here rather than waiting on
                // progress callbacks.
                progress.setVisibility(View.GONE);
                // The response object is serialized with Gson and re-parsed with fastjson to read
                // its "content" string, whatever concrete type the entity has.
                WebViewLoadUtils.loadContent(web, JSON.parseObject(new Gson().toJson(entity)).getString("content"));
            }
        });
    }

    @Override
    public void onViewClick(View v) {

    }

    @Override
    public void onBackPressed() {
        // Back moves through the page history first and closes the screen only when there is none.
        if (web.canGoBack()) {
            web.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the activity's own teardown.
        web.destroy();
        super.onDestroy();
    }
}
