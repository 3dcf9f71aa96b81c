/*
 * Sets up a screen that shows a scan-code image and a collected amount. It titles the screen and
 * turns the inherited header action view into a visible "checkout records" entry whose clicks come
 * back to this activity.
 */
package com.selrolor.tflower.app.home.activity;

import android.view.View;
import android.widget.ImageView;

import com.selrolor.tflower.app.home.R;
import com.selrolor.tflower.lib.base.activity.BaseActivity;
import com.selrolor.tflower.lib.base.presenter.IBasePresenter;
import com.selrolor.tflower.lib.widget.FitTextView;

public class AmountCollectedActivity extends BaseActivity<IBasePresenter> implements View.OnClickListener {

    private ImageView iv_scan_code;
    private FitTextView tv_amount_collected;

    /**
     * Returns null, so this screen has no presenter and nothing here calls basePresenter.
     */
    @Override
    protected IBasePresenter onCreatePresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_amount_collected;
    }

    @Override
    protected void initView() {
        iv_scan_code = getView(R.id.iv_scan_code);
        tv_amount_collected = getView(R.id.tv_amount_collected);
    }

    @Override
    protected void addListener() {
        // tv_ope and tv_title are inherited from BaseActivity rather than declared here; tv_ope
        // only becomes visible once initData runs.
        tv_ope.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        tv_title.setText(R.string.text_amount_collected);
        tv_ope.setText(R.string.text_checkout_records);
        tv_ope.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
    }
}
