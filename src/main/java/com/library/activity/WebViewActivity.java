/*
 * startActivity packs title, url and content into a bundle, and onGetBundle reads them back. init
 * then sets the title, enables JavaScript and loads one of the two sources.
 */
package com.library.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.library.R;
import com.library.utils.CheckUtil;

/**
 * A page under the title bar: the url when it is given, else the HTML content.
 */
public class WebViewActivity extends BaseActivity {
    private String mTitle;
    private String mUrl;
    private String mContent;

    /**
     * Either url or content may be null, and a url that is not empty wins.
     */
    public static void startActivity(BaseActivity context, String title, String url, String content) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("url", url);
        bundle.putString("content", content);
        context.startActivity(bundle, WebViewActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        mTitle = bundle.getString("title");
        mUrl = bundle.getString("url");
        mContent = bundle.getString("content");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(mTitle);
        setBackVisible();
        WebView webView = (WebView) findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this screen.
        webView.setWebViewClient(new WebViewClient());
        // CheckUtil.isNull picks the source. For example, a null url with content "<p>Hi</p>"
        // renders that HTML.
        if (!CheckUtil.isNull(mUrl)) {
            webView.loadUrl(mUrl);
        } else {
            // The UTF-8 encoding is given so that Chinese text in the HTML decodes correctly.
            webView.loadDataWithBaseURL("about:blank", mContent, "text/html", "UTF-8", "");
        }
    }
}
