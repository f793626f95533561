/*
 * Wraps an HTML fragment in a fixed page shell and loads it into either the platform WebView or
 * the com.tencent.smtt WebView, which take the same calls.
 */
package com.torvero.zcx.tools;

/**
 * 把服务端的富文本片段包成完整页面加载：适配屏宽，图片不超出屏幕
 */
public class WebViewLoadUtils {

    /**
     * The viewport fixes the page width to the device and turns off zoom. The CSS caps images,
     * videos and tables at the page width and lets long words wrap.
     */
    private static final String HEAD = "<html><head>"
            + "<meta charset=\"utf-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0,maximum-scale=1.0,user-scalable=no\">"
            + "<style>body{margin:0;padding:0;word-wrap:break-word;}"
            + "img,video{max-width:100% !important;height:auto !important;}"
            + "table{max-width:100% !important;}</style>"
            + "</head><body>";
    private static final String FOOT = "</body></html>";

    /** content 为空（含 "null"）时加载空页面 */
    public static String wrap(String content) {
        return HEAD + (AppUtil.isEmpty(content) ? "" : content) + FOOT;
    }

    public static void loadContent(android.webkit.WebView webView, String content) {
        if (webView == null) return;
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        // With a null base URL the page loads as about:blank, so relative links in the fragment do
        // not resolve against any server.
        webView.loadDataWithBaseURL(null, wrap(content), "text/html", "utf-8", null);
    }

    public static void loadContent(com.tencent.smtt.sdk.WebView webView, String content) {
        if (webView == null) return;
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.loadDataWithBaseURL(null, wrap(content), "text/html", "utf-8", null);
    }
}
