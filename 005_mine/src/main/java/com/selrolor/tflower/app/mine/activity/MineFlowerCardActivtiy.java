/*
 * Shows the user's coupons and lets them redeem a code, all keyed by the global Constant.userId.
 * initData sets up an empty view and the CunponAdapter, then asks ICunponPresenter for the list,
 * and showData fills the adapter. Redeeming runs from the exchange button or the keyboard's search
 * action, and exchangCunponSuccess clears the input and reloads the list. Tapping any listed
 * coupon posts the string "event_change_to_app_main" on the default EventBus and closes the
 * screen.
 */
package com.selrolor.tflower.app.mine.activity;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.selrolor.tflower.app.mine.R;
import com.selrolor.tflower.app.mine.adapter.CunponAdapter;
import com.selrolor.tflower.app.mine.bean.CunponBean;
import com.selrolor.tflower.app.mine.presenter.CunponPresenterImpl;
import com.selrolor.tflower.app.mine.presenter.ICunponPresenter;
import com.selrolor.tflower.app.mine.view.ICunponView;
import com.selrolor.tflower.lib.base.activity.BaseActivity;
import com.selrolor.tflower.lib.base.constant.Constant;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MineFlowerCardActivtiy extends BaseActivity<ICunponPresenter> implements View.OnClickListener, ICunponView, AdapterView.OnItemClickListener {
    private EditText et_cunpon_code;
    private TextView tv_exchange;
    private ListView lv_cunpon;
    private CunponAdapter cunponAdapter;
    private LinearLayout ll_empty;
    private ImageView iv_empty_pic;
    private TextView tv_empty_tip;
    private boolean isUseCunpon;
    private boolean isExchangeSucces;

    @Override
    public void initBefore() {
        // Read from the launching intent, defaulting to false when the extra is absent.
        isUseCunpon = getIntent().getBooleanExtra("isUseCunpon",false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cunpon;
    }

    @Override
    public void initView() {
        et_cunpon_code = (EditText) getView(R.id.et_cunpon_code);
        tv_exchange = (TextView) getView(R.id.tv_exchange);
        lv_cunpon = (ListView) getView(R.id.lv_cunpon);
        ll_empty = (LinearLayout) getView(R.id.ll_empty);
        iv_empty_pic = (ImageView) getView(R.id.iv_empty_pic);
        tv_empty_tip = (TextView) getView(R.id.tv_empty_tip);
    }

    @Override
    public void addListener() {
        iv_back.setOnClickListener(this);
        tv_exchange.setOnClickListener(this);
        lv_cunpon.setOnItemClickListener(this);
        et_cunpon_code.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                boolean flag = false;
                // Only the search action redeems and returns true to consume the event; other
                // actions return false and get default handling.
                if(actionId==EditorInfo.IME_ACTION_SEARCH){
                    // The typed code is passed unchecked, empty or not, exactly as the exchange
                    // button does.
                    basePresenter.exchangeCunpon(Constant.userId,et_cunpon_code.getText().toString());
                    flag  =true;
                }
                return flag;
            }
        });
    }

    @Override
    protected ICunponPresenter onCreatePresenter() {
        return new CunponPresenterImpl(this);
    }

    @Override
    protected void initData() {
        tv_title.setText(R.string.text_cunpon);
        iv_empty_pic.setImageResource(R.drawable.iv_cunpon_empty);
        tv_empty_tip.setText(R.string.text_has_no_cunpon);
        // With the empty view set, the list shows ll_empty, with the coupon image and tip,
        // whenever the adapter has no items.
        lv_cunpon.setEmptyView(ll_empty);
        cunponAdapter = new CunponAdapter(currActivity);
        lv_cunpon.setAdapter(cunponAdapter);
        basePresenter.loadCunponList(Constant.userId);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_exchange:
                basePresenter.exchangeCunpon(Constant.userId,et_cunpon_code.getText().toString());
                break;
        }
    }

    @Override
    public void showData(List<CunponBean> cunponList) {
        // A null list leaves the adapter's current data in place.
        if(cunponList!=null){
            cunponAdapter.setData(cunponList);
        }
    }

    @Override
    public void exchangCunponSuccess() {
        // Marks a successful exchange, then clears the field and fetches the list again so the new
        // coupon appears.
        isExchangeSucces = true;
        et_cunpon_code.setText("");
        basePresenter.loadCunponList(Constant.userId);
    }

    @Override
    public void showProgress() {
        showProgressDialog();
    }

    @Override
    public void hiddenProgress() {
        hiddenProgressDialog();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The bounds check ignores a tap whose position is outside the adapter's current list,
        // such as position 3 when only 3 coupons are held.
        if(cunponAdapter!=null && cunponAdapter.getCunponList()!=null && cunponAdapter.getCunponList().size()>i){
            // The tapped coupon itself is not sent; subscribers receive only this fixed event
            // string.
            EventBus.getDefault().post("event_change_to_app_main");
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
