/*
 * Loads and saves the home display setting for a user, showing progress around each request. Both
 * results come back through its own model listener methods.
 */
package com.selrolor.tflower.app.employeemanage.presenter;

import com.selrolor.tflower.app.employeemanage.bean.HomeDisplayBean;
import com.selrolor.tflower.app.employeemanage.model.HomeDisplayModelImpl;
import com.selrolor.tflower.app.employeemanage.model.IHomeDisplayModel;
import com.selrolor.tflower.app.employeemanage.view.IHomeDisplayView;
import com.selrolor.tflower.lib.base.bean.Response;
import com.selrolor.tflower.lib.base.util.UIUtils;

/**
 * 主页显示设置
 */

public class HomeDisplayPresenterImpl implements IHomeDisplayPresenter, HomeDisplayModelImpl.OnHomeDisplayListListener {
    private IHomeDisplayModel homeDisplayModel;
    private IHomeDisplayView homeDisplayView;

    public HomeDisplayPresenterImpl(IHomeDisplayView homeDisplayView) {
        this.homeDisplayView = homeDisplayView;
        homeDisplayModel = new HomeDisplayModelImpl();
    }

    @Override
    public void getHomeDisplayList(String userId) {
        // Progress is shown before both load and save, and each success callback hides it.
        homeDisplayView.showProgress();
        homeDisplayModel.getHomeDisplyList(userId,this);
    }

    @Override
    public void saveHomeDisplay(String userId,String functionId) {
        homeDisplayView.showProgress();
        homeDisplayModel.getHomeDisplySave(userId,functionId,this);
    }

    @Override
    public void onGetHomeDisplayListSuccess(HomeDisplayBean homeDisplayBean) {
        // The bean is passed on as received, with no null check.
        homeDisplayView.hiddenProgress();
        homeDisplayView.showHomeDisplayList(homeDisplayBean);
    }

    @Override
    public void saveHomeDisplaySuccess(String code, Response response) {
        homeDisplayView.hiddenProgress();
        // Only code "1" counts as a saved setting. Any other code, null included, shows a failure
        // toast instead of notifying the view.
        if ("1".equals(code)){
            homeDisplayView.saveHomeDisplaySuccess();
        }else {
            UIUtils.showToastShort("主页显示设置失败!");
        }
    }

    @Override
    public void cancle() {
        homeDisplayModel.cancle();
    }
}
