/*
 * Shows a checkout screen built around a square scan-code image, with a title-bar action and
 * buttons below it. BaseActivity drives the setup in order: initView binds the views, addListener
 * wires their clicks, and initData fills the title bar and sizes the image, so the fields must be
 * bound before the later steps touch them. Clicks from the title action and the save button both
 * arrive in onClick.
 */
package com.selrolor.tflower.app.home;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selrolor.tflower.app.home.presenter.IProductListPresenter;
import com.selrolor.tflower.app.home.util.ImageUtil;
import com.selrolor.tflower.lib.base.activity.BaseActivity;
import com.selrolor.tflower.lib.base.util.DensityUtil;
import com.selrolor.tflower.lib.base.util.UIUtils;
import com.selrolor.tflower.lib.widget.FitEditText;
import com.selrolor.tflower.lib.widget.FitTextView;

import net.wequick.small.Small;

public class MainActivity extends BaseActivity<IProductListPresenter> implements View.OnClickListener {

    private ImageView iv_scan_code;
    private FitTextView tv_scan_store_name;
    private FitEditText et_money;
    private FitTextView btn_save_scan_code_image, btn_launch_payment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {

        iv_scan_code = getView(R.id.iv_scan_code);
        tv_scan_store_name = getView(R.id.tv_scan_store_name);
        btn_save_scan_code_image = getView(R.id.btn_save_scan_code_image);
        et_money = getView(R.id.et_money);
        btn_launch_payment = getView(R.id.btn_launch_payment);
    }

    @Override
    protected void addListener() {
        // The title-bar action opens the checkout records. Its clicks land in the tv_ope case of
        // onClick.
        tv_ope.setOnClickListener(this);
        btn_save_scan_code_image.setOnClickListener(this);
        btn_launch_payment.setOnClickListener(this);
    }

    @Override
    protected IProductListPresenter onCreatePresenter() {
        return null;
    }

    @Override
    protected void initData() {

        tv_title.setText(R.string.text_checkout);
        tv_ope.setText(R.string.text_checkout_records);
        tv_ope.setVisibility(View.VISIBLE);
        //设置扫码框宽高
        int width = DensityUtil.getScreenWidth(currActivity) - UIUtils.dip2px(100);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width);
        iv_scan_code.setLayoutParams(params);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // id of the title bar's tv_ope, defined in the base library
            case R.id.tv_ope:
                // Small resolves the main/summary route and opens it from this activity, passing
                // from=checkout as a query parameter.
                Small.openUri("main/summary?from=checkout", this);
                break;
            case R.id.btn_save_scan_code_image:
                saveImageToGallery();
                break;
            default:
                break;
        }
    }

    private void saveImageToGallery() {
        // The image view's drawable must be a BitmapDrawable for this cast to succeed; its bitmap
        // is handed to ImageUtil with the names TFlower and scan_code.jpg.
        ImageUtil.saveImageToGallery(currActivity, ((BitmapDrawable) iv_scan_code.getDrawable()).getBitmap(), "TFlower", "scan_code.jpg");
    }
}
