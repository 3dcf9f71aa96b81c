/*
 * Shows a web page in a WebView, with its URL, title and share data passed as intent extras.
 * initBefore reads the extras and shows the share button only when the description, title and
 * image URL are all present. initView configures the WebView and loads web_Url, and initData sets
 * the title. A private WebViewClient keeps clicked links inside the WebView and shows a progress
 * dialog while each page loads. The back key walks back through the WebView history before
 * leaving.
 */
package com.selrolor.tflower.app.home.activity;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.selrolor.tflower.app.home.R;
import com.selrolor.tflower.lib.base.activity.BaseActivity;
import com.selrolor.tflower.lib.base.presenter.IBasePresenter;

/**
 * 通用显示的网页
 */

public class ShowWebViewActivity extends BaseActivity<IBasePresenter> implements View.OnClickListener {
    private WebView webview;
    private ImageView iv_top;
    private boolean isAds;//是否是广告
    /**
     * URL from the "welcome_url" extra, loaded once in initView.
     */
    private String web_Url;
    private String title;
    private String Des;
    private String ImageUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_web_view;
    }

    @Override
    protected void initView() {
        //设置标题
        initTitle();
        webview = getView(R.id.wab_show_webview);
        WebSettings webSettings = webview.getSettings();
        // Pages may run JavaScript, while wide viewport, file access and the built-in zoom
        // controls are turned off.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(false);
        webSettings.setAllowFileAccess(false);
        webSettings.setBuiltInZoomControls(false);
        webview.loadUrl(web_Url);
        // Without this client, link clicks would be handed outside the WebView; the client loads
        // them here instead.
        webview.setWebViewClient(new webViewClient());

    }

    private void initTitle() {
        // Looked up by the R.id.iv_ope id, so clicks on it reach the iv_ope case in onClick.
        iv_top = getView(R.id.iv_ope);

    }

    @Override
    public void showProgressDialog() {
        super.showProgressDialog();
    }

    @Override
    public void hiddenProgressDialog() {
        super.hiddenProgressDialog();
    }


    public void initBefore() {
        ImageUrl = getIntent().getStringExtra("image_url");
        Des = getIntent().getStringExtra("share_des");
        title = getIntent().getStringExtra("title");
        isAds = getIntent().getBooleanExtra("isAds", false);
        web_Url = getIntent().getStringExtra("welcome_url");
        // The share button shows only when the description, title and image URL are all non-empty.
        // INVISIBLE keeps its space in the layout.
        if (!TextUtils.isEmpty(Des) && !TextUtils.isEmpty(title) && !TextUtils.isEmpty(ImageUrl)) {
            iv_ope.setVisibility(View.VISIBLE);
        } else {
            iv_ope.setVisibility(View.INVISIBLE);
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
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_ope:
                showShareWindow(iv_top);
                break;
        }
    }

    private void showShareWindow(View v) {
    }

    @Override
    protected void initData() {
        // A null or empty title extra leaves the title blank.
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        } else {
            tv_title.setText("");
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With page history, the back key steps back one page and consumes the event; with no
        // history the default handling closes the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webview.canGoBack()) {
            webview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    private class webViewClient extends WebViewClient {
        @Override
        // 在当前webview中打开链接
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            showProgressDialog();
            // Loads the clicked URL in this same WebView, and returning true stops the WebView
            // from handling it a second time.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Each page load ends by hiding the dialog shown by onPageStarted or by a link click.
            hiddenProgressDialog();
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            showProgressDialog();
            super.onPageStarted(view, url, favicon);
        }

    }


}
