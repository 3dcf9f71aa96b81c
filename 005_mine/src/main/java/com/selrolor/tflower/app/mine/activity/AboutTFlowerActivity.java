/*
 * Shows the about screen with the app version. initView makes the title visible and finds the
 * version label, and initData fills that label. onClick sends one row to the market detail page
 * and the other to an in-app web view, and no presenter is created.
 */
package com.selrolor.tflower.app.mine.activity;

import android.view.View;
import android.widget.TextView;

import com.selrolor.tflower.app.mine.R;
import com.selrolor.tflower.app.mine.util.ActivityUtil;
import com.selrolor.tflower.lib.base.activity.BaseActivity;
import com.selrolor.tflower.lib.base.presenter.IBasePresenter;
import com.selrolor.tflower.lib.base.util.AppUtil;
import com.selrolor.tflower.lib.util.MarketUtils;

/**
 * @Description: 关于听花
 */
public class AboutTFlowerActivity extends BaseActivity {
    private TextView tv_app_version;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_tflower;
    }

    @Override
    protected void initView() {
        inittTitleView();
        tv_app_version= (TextView) getView(R.id.tv_app_version);
    }

    @Override
    protected void addListener() {

    }

    @Override
    protected IBasePresenter onCreatePresenter() {
        return null;
    }

    @Override
    protected void initData() {
        // Concatenation turns the returned version into a String, so the CharSequence overload of
        // setText is chosen and never the resource-id one.
        tv_app_version.setText(AppUtil.getAppVersion(getApplicationContext())+"");

    }

    public void inittTitleView() {
        tv_title.setVisibility(View.VISIBLE);
        tv_title.setText(R.string.text_about);
    }

    public void onClick(View v) {
        // Dispatches on the clicked view's id, and any id other than the two rows does nothing.
        switch (v.getId()) {
            case R.id.rl_Praise:
                MarketUtils.toMarketDetail(currActivity);
                break;
            case R.id.rl_declarator:
                ActivityUtil.toWebView(currActivity,"http://www.baidu.com");
                break;
        }
    }
}
