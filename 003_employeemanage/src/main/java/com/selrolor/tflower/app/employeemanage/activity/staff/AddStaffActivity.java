/*
 * Shows the add-staff form, binding its text inputs, selector text views and header image from
 * activity_add_staff. Selector and image taps are routed to onClick, but its switch has only a
 * default branch, so they trigger nothing. No presenter is created and initData loads nothing, so
 * the form holds only what the layout defines and the user types.
 */
package com.selrolor.tflower.app.employeemanage.activity.staff;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrolor.tflower.app.employeemanage.R;
import com.selrolor.tflower.lib.base.activity.BaseActivity;
import com.selrolor.tflower.lib.base.presenter.IBasePresenter;

public class AddStaffActivity extends BaseActivity<IBasePresenter> implements View.OnClickListener {
    
    private EditText et_em_name;
    private EditText et_login_num;
    private EditText et_login_pass;
    private TextView tv_selet_role;
    private TextView tv_select_city;
    private TextView tv_select_store;
    private TextView tv_select_entrytime;
    private EditText et_em_phone;
    private TextView tv_select_sex;
    private TextView tv_select_birthday;
    private EditText et_em_address;
    private ImageView iv_userheaderImg;
    private EditText et_em_IDCode;
    private TextView tv_select_IDtype;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_staff;
    }

    @Override
    protected void initView() {
        et_em_name = (EditText) getView(R.id.et_em_name);
        et_login_num = (EditText) getView(R.id.et_login_num);
        et_login_pass = (EditText) getView(R.id.et_login_pass);
        tv_selet_role = (TextView) getView(R.id.tv_selet_role);
        tv_select_city = (TextView) getView(R.id.tv_select_city);
        tv_select_store = (TextView) getView(R.id.tv_select_store);
        tv_select_entrytime = (TextView) getView(R.id.tv_select_entrytime);
        et_em_phone = (EditText) getView(R.id.et_em_phone);
        tv_select_sex = (TextView) getView(R.id.tv_select_sex);
        tv_select_birthday = (TextView) getView(R.id.tv_select_birthday);
        et_em_address = (EditText) getView(R.id.et_em_address);
        iv_userheaderImg = (ImageView) getView(R.id.iv_userheaderImg);
        et_em_IDCode = (EditText) getView(R.id.et_em_IDCode);
        tv_select_IDtype = (TextView) getView(R.id.tv_select_IDtype);
    }

    @Override
    protected void addListener() {
        tv_selet_role.setOnClickListener(this);
        tv_select_city.setOnClickListener(this);
        tv_select_store.setOnClickListener(this);
        tv_select_entrytime.setOnClickListener(this);
        tv_select_sex.setOnClickListener(this);
        tv_select_birthday.setOnClickListener(this);
        tv_select_IDtype.setOnClickListener(this);
        // Seven selector text views and the header image share this activity's onClick; the
        // EditText fields get no listeners.
        iv_userheaderImg.setOnClickListener(this);
    }

    @Override
    protected IBasePresenter onCreatePresenter() {
        // Returning null means no presenter exists for this screen, so nothing here may call
        // basePresenter.
        return null;
    }

    /**
     * Nothing is loaded at start, so every field begins with whatever the layout defines.
     */
    @Override
    protected void initData() {
        
    }

    @Override
    public void onClick(View view) {
        // The only branch is default, which returns, so taps on every registered view end here
        // without effect.
        switch (view.getId()) {
            default:
                return;
        }
    }
}
