/*
 * Configures a WebView for showing pages and reports each load's outcome, plus the page title, to
 * one optional listener. After construction, initWebView must be called to apply the settings,
 * block long-press handling and install both clients. The inner client keeps a shared error flag:
 * onPageStarted clears it, onReceivedError sets it and reports an error, and onPageFinished
 * reports success only while it is still clear. The static helpers parse a string into a
 * JSONObject and choose the app cache directory.
 */
package com.torvero.zcx.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melmenia.library_base.utils.Debug;
import com.torvero.zcx.tools.MyLog;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class MyWebView extends WebView {
    /**
     * May stay null; every callback checks it before use, so loads work without a listener.
     */
    private LoadingListenter loadingListenter ;
    /**
     * Error flag for the current load, shared with the inner client so a failed page does not also
     * report success when it finishes.
     */
    private boolean isLoadError;

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 初始化webview view
     *
     * @param context
     */
    public void initWebView(Context context) {
        // 获取webview的配置
        WebSettings wbs = getSettings();

        // 允许加载网络图片
        wbs.setBlockNetworkImage(false);

        // Database and form-data saving are off, file access and DOM storage on; LOAD_NO_CACHE
        // makes loads bypass the HTTP cache, while the app cache still gets a directory from
        // getCachePath.
        wbs.setDatabaseEnabled(false);
        wbs.setSaveFormData(false);
        wbs.setAllowFileAccess(true);
        wbs.setDomStorageEnabled(true);
        wbs.setAppCacheEnabled(true);
        wbs.setCacheMode(WebSettings.LOAD_NO_CACHE);
        wbs.setAppCachePath(getCachePath(context, "Web"));


        // Returning true marks every long press as handled, so the WebView's default long-press
        // behaviour never runs.
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        setWebViewClient(new MyWebViewClient());
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (loadingListenter != null){
                    loadingListenter.onReceivedTitle(title);
                }
            }
        });
    }

    /**
     * 将字符串解析为JSONObject，解析失败返回null
     *
     * @param data json数据
     * @return
     */
    public static JSONObject getJson(String data) {
        // On malformed JSON the exception is printed and null is returned, so callers must
        // null-check the result.
        JSONObject json = null;
        try {
            json = new JSONObject(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * WebView浏览器
     */
    class MyWebViewClient extends WebViewClient {

        // 在页面加载失败时调用。
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            Debug.e("----------------------------- 加载失败 onReceivedError : " + errorCode);
            // Set before the listener runs so the onPageFinished that follows sees it and skips
            // loadSuccess.
            isLoadError = true;
            // The listener always receives an empty code; the numeric errorCode is only logged.
            if (loadingListenter != null) loadingListenter.loadError("");

        }

        // 在页面加载结束时调用
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            MyLog.d("----------------------------- 加载完成");
            if (!isLoadError&&loadingListenter != null) loadingListenter.loadSuccess();
        }

        // 在页面开始加载时调用
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Clearing here means an error from an earlier page does not block success for a new
            // load.
            isLoadError = false;
        }
    }

    public interface LoadingListenter {
        void loadSuccess();

        void loadError(String code);
        void onReceivedTitle(String title);
    }

    public void setLoadingListenter(LoadingListenter loadingListenter) {
        this.loadingListenter = loadingListenter;
    }

    /**
     * Prefers the app's external files directory named dir; if that is null it uses the internal
     * cache dir plus dir (for "Web", cacheDir/Web), creating it when missing, falls back to the
     * bare cache dir if creation fails, and returns null only when no cache dir exists.
     */
    private static String getCachePath(Context context, String dir) {
        File f = context.getExternalFilesDir(dir);
        if (f == null) {
            f = context.getCacheDir();
            if (f == null) return null;
            String cacheDirPath = f.getAbsolutePath() + File.separator + dir;
            File cacheDir = new File(cacheDirPath);
            if (cacheDir.exists() || cacheDir.mkdirs()) {
                return cacheDir.getAbsolutePath();
            } else {
                return f.getAbsolutePath();
            }
        } else {
            return f.getAbsolutePath();
        }
    }
}
