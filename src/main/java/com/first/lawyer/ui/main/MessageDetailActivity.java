/*
 * Shows one message in a WebView and reports it to the server as read. startActivity packs the id,
 * title and content into a bundle, and onGetBundle unpacks them into fields. init sets the title,
 * configures the WebView, and loads either mUrl or the HTML content before sending the read
 * request. The WebView client keeps link navigation inside the view and calls showLoading and
 * dismissLoading around each page load.
 */
package com.first.lawyer.ui.main;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.first.lawyer.R;
import com.first.lawyer.api.Api;
import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.utils.CheckUtil;
import com.orhanobut.hawk.Hawk;

public class MessageDetailActivity extends BaseActivity {
  private String mTitle;
  private String mContent;
  private String mUrl;
  private WebView mWebView;
  private String id;

  @Override
  protected int getViewId() {
    return R.layout.activity_message_detail;
  }

  @Override
  public void onResume() {
    super.onResume();
    if (Hawk.get("hawk_keep_screen_on", true)) {
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    } else {
      getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
  }

  /**
   * These bundle keys must match the ones read in onGetBundle.
   */
  public static void startActivity(BaseActivity context, String messageId, String title, String content) {
    Bundle bundle = new Bundle();
    bundle.putString("id", messageId);
    bundle.putString("title", title);
    bundle.putString("content", content);
    context.startActivity(bundle, MessageDetailActivity.class);
  }

  @Override
  protected void onGetBundle(Bundle bundle) {
    this.mContent = bundle.getString("content");
    this.mTitle = bundle.getString("title");
    // Falls back to an empty id when none was passed, so readMessage still sends a string.
    this.id = bundle.getString("id", "");
  }

  @Override
  protected void init(Bundle savedInstanceState) {
    setTitle(mTitle);
    setBackVisible();
    this.mWebView = (WebView) this.findViewById(R.id.web_view);
    mWebView.getSettings().setJavaScriptEnabled(true);
    mWebView.getSettings().setAllowFileAccess(true);
    mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
    mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
    mWebView.setWebViewClient(new WebViewClient() {
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loading the URL in this same view and returning true keeps clicked links inside the
        // WebView.
        view.loadUrl(url);
        return true;
      }

      @Override
      public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Skips UI updates once the activity is finishing, since page events can still arrive
        // after finish.
        if (isFinishing()) {
          return;
        }
        // Network images are blocked while the page loads and unblocked again in onPageFinished.
        mWebView.getSettings().setBlockNetworkImage(true);
        showLoading();
      }

      @Override
      public void onPageFinished(WebView view, String url) {
        if (isFinishing()) {
          return;
        }
        mWebView.getSettings().setBlockNetworkImage(false);
        dismissLoading();
      }
    });
    // A non-empty mUrl takes priority; otherwise the message content is rendered directly as UTF-8
    // HTML.
    if (!CheckUtil.isNull(mUrl)) {
      mWebView.loadUrl(mUrl);
    } else {
      mWebView.loadDataWithBaseURL("about:blank", mContent, "text/html", "UTF-8", "");
    }
    // Sent after loading has started; both callbacks ignore the result, so the screen shows no
    // sign of whether it succeeded.
    readMessage();
  }

  public void readMessage() {
    Api.MAIN_API.readMsg(Hawk.get("hawk_session_id", ""), id).enqueue(new CallBack<EmptyDto>() {
      @Override
      public void success(EmptyDto emptyDto) {

      }

      @Override
      public void fail(int status, String message) {

      }
    });
  }
}
