/*
 * Shows a web page whose address comes from the "welcome_url" intent extra and keeps every link it
 * follows inside the same WebView. A progress dialog appears whenever a page starts or a link is
 * taken and closes when the page finishes loading. The back key steps through the WebView's
 * history before it leaves the screen. The title, share description and image URL extras control
 * the header text and whether the share icon is shown.
 */
package com.selrolor.tflower.app.mine.activity;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.selrolor.tflower.app.mine.R;
import com.selrolor.tflower.lib.base.activity.BaseActivity;
import com.selrolor.tflower.lib.base.presenter.IBasePresenter;

public class ShowWebViewActivity extends BaseActivity implements View.OnClickListener{
    private WebView webview;
    private String web_Url;
    private String ImageUrl;
    private String Des;
    private String title;
    private boolean isAds;
    private ImageView iv_top;//分享

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_web_view;
    }

    @Override
    protected void initView() {
        initTitle();
        webview = (WebView) getView(R.id.wab_show_webview);
        WebSettings webSettings = webview.getSettings();
        // 设置与Js交互的权限
        webSettings.setJavaScriptEnabled(true);

        webSettings.setUseWideViewPort(false);

        // Lets the page load local file URLs as well as network content.
        webSettings.setAllowFileAccess(true);

        // 设置缩放
        webSettings.setBuiltInZoomControls(false);
        webview.loadUrl(web_Url);

        // 覆盖WebView默认使用第三方或系统默认浏览器打开网页的行为，使网页用WebView打开
        webview.setWebViewClient(new webViewClient());

    }

    private void initTitle() {
        iv_top = (ImageView) getView(R.id.iv_top);
    }

    @Override
    public void showProgressDialog() {
        super.showProgressDialog();

    }

    @Override
    public void hiddenProgressDialog() {
        super.hiddenProgressDialog();

    }

    @Override
    public void initBefore() {
        ImageUrl = getIntent().getStringExtra("image_url");
        Des = getIntent().getStringExtra("share_des");
        title = getIntent().getStringExtra("title");
        isAds = getIntent().getBooleanExtra("isAds",false);
        web_Url = getIntent().getStringExtra("welcome_url");
        // The share icon is shown only when the description, the title and the image URL are all
        // present. If any of them is missing or empty, it is hidden.
        if (TextUtils.isEmpty(Des) || TextUtils.isEmpty(title) || TextUtils.isEmpty(ImageUrl)) {
            iv_ope.setVisibility(View.INVISIBLE);
        } else {
            iv_ope.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void addListener() {
        iv_back.setOnClickListener(this);
        iv_top.setOnClickListener(this);
        iv_ope.setOnClickListener(this);
    }

    @Override
    protected IBasePresenter onCreatePresenter() {
        // This screen has no presenter.
        return null;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_top:
                showShareWindow(iv_top);
                break;
        }
    }

    private void showShareWindow(View view) {

    }

    @Override
    protected void initData() {
        // A missing or empty title gives an empty header.
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        } else {
            tv_title.setText("");
        }

    }

    /**
     * Keeps navigation inside this WebView. The progress dialog it opens is closed in
     * onPageFinished.
     */
    private class webViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 当有新连接时，使用当前的 WebView
            showProgressDialog();
            view.loadUrl(url);
            // Returning true tells the WebView the URL has been handled, because it is already
            // loaded here, so no external browser is started.
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            hiddenProgressDialog();
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            showProgressDialog();
            super.onPageStarted(view, url, favicon);
        }

    }
    /** 捕获返回键事件 */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first moves to the previous page in the WebView history. Only with no history left
        // does it fall through to the default handling, which closes the screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webview.canGoBack()) {
            webview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
