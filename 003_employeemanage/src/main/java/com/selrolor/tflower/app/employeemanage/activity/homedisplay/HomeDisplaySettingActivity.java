/*
 * Lets the user pick which items appear on the app's home page. initData requests the list for
 * Constant.userId, and showHomeDisplayList loads it into HomeDisplayAdapter. Each checkbox change
 * refreshes the count label and the modified flag from the adapter. Tapping tv_ope saves the
 * adapter's checked items; on success an EventBus string event is posted, a toast is shown and the
 * screen closes. Back goes through a confirmation dialog only when the adapter reports changes.
 */
package com.selrolor.tflower.app.employeemanage.activity.homedisplay;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selrolor.dialogtool.DialogTool;
import com.selrolor.tflower.app.employeemanage.R;
import com.selrolor.tflower.app.employeemanage.adapter.HomeDisplayAdapter;
import com.selrolor.tflower.app.employeemanage.bean.HomeDisplayBean;
import com.selrolor.tflower.app.employeemanage.presenter.HomeDisplayPresenterImpl;
import com.selrolor.tflower.app.employeemanage.presenter.IHomeDisplayPresenter;
import com.selrolor.tflower.app.employeemanage.view.IHomeDisplayView;
import com.selrolor.tflower.app.employeemanage.widget.RecyclerViewDivider;
import com.selrolor.tflower.lib.base.activity.BaseActivity;
import com.selrolor.tflower.lib.base.constant.Constant;
import com.selrolor.tflower.lib.base.util.UIUtils;
import com.selrolor.tflower.lib.base.widget.statechangeview.CheckStateView;
import com.selrolor.tflower.lib.widget.FitTextView;

import org.greenrobot.eventbus.EventBus;

/**
 * 主页显示设置
 */
public class HomeDisplaySettingActivity extends BaseActivity<IHomeDisplayPresenter> implements IHomeDisplayView,HomeDisplayAdapter.OnChangeStateListener,View.OnClickListener{

    private RecyclerView rv_main_display;
    /**
     * Shows the title from the server at first, then the adapter's checked-count text after each
     * toggle.
     */
    private FitTextView tv_main_display_num;//主页显示标题

    private HomeDisplayAdapter homeDisplayAdapter;

    @Override
    public void initBefore() {
        super.initBefore();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_display_setting;
    }

    @Override
    protected void initView() {
        tv_main_display_num=getView(R.id.tv_main_display_num);
        rv_main_display=getView(R.id.rv_main_display);
        rv_main_display.addItemDecoration(new RecyclerViewDivider(currActivity, LinearLayoutManager.VERTICAL, 1, UIUtils.getColor(R.color.dc_Dividing_line)));
        rv_main_display.setLayoutManager(new LinearLayoutManager(currActivity, LinearLayoutManager.VERTICAL, false));
        // Starts empty; rows come from showHomeDisplayList.
        homeDisplayAdapter=new HomeDisplayAdapter(null);
        rv_main_display.setAdapter(homeDisplayAdapter);
    }

    @Override
    protected void addListener() {
        homeDisplayAdapter.setOnChangeStateListener(this);
        tv_ope.setOnClickListener(this);
        ll_back.setOnClickListener(this);
    }

    @Override
    protected IHomeDisplayPresenter onCreatePresenter() {
        return new HomeDisplayPresenterImpl(this);
    }

    @Override
    protected void initData() {
        tv_title.setText("主页显示设置");

        basePresenter.getHomeDisplayList(Constant.userId);
    }

    @Override
    public void showHomeDisplayList(HomeDisplayBean homeDisplayBean) {
        // A null result changes nothing, so the list stays empty and the label keeps the
        // visibility set in the layout.
        if (homeDisplayBean!=null){
            tv_main_display_num.setText(homeDisplayBean.getHomeDisplayTitle());
            if (tv_main_display_num.getVisibility()!=View.VISIBLE){
                tv_main_display_num.setVisibility(View.VISIBLE);
            }
            homeDisplayAdapter.setNewData(homeDisplayBean.getHomeDisplayList());
        }
    }

    //保存主页显示设置返回结果
    @Override
    public void saveHomeDisplaySuccess() {
        // Posted before finish so that subscribers to this string on the default bus learn that
        // the home page settings changed.
        EventBus.getDefault().post("event_refresh_app_main");
        UIUtils.showToastShort("主页显示修改成功");
        finish();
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
    public void onCheckChange(CheckStateView checkStateView, boolean isChecked) {
        // The label text and the modified flag are both recomputed from the adapter on every
        // toggle, so the selection itself is kept only by the adapter.
        tv_main_display_num.setText(homeDisplayAdapter.getCheckedNumStr());
        setModify(homeDisplayAdapter.isModify());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_ope:
                // The selection is sent as the single string built by getCheckedStr.
                basePresenter.saveHomeDisplay(Constant.userId,homeDisplayAdapter.getCheckedStr());
                break;
            case R.id.ll_back:
                // With no changes the screen closes at once; otherwise the dialog asks first.
                if (homeDisplayAdapter!=null && homeDisplayAdapter.isModify()){
                    isback();
                }else {
                    finish();
                }
                break;
        }
    }

    private void isback(){
        // The confirming button finishes without saving, which drops the unsaved selection.
        DialogTool.showNormalDialog(currActivity, getString(R.string.text_change_tip), new DialogTool.OnBtnClickLister() {
            @Override
            public void onBtnClick(View view) {
                finish();
            }
        });
    }
}
