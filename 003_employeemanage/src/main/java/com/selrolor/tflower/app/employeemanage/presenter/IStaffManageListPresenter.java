package com.selrolor.tflower.app.employeemanage.presenter;

import com.selrolor.tflower.lib.base.presenter.IBasePresenter;

/**
 * 员工管理列表（店长）Presenter接口
 */

public interface IStaffManageListPresenter extends IBasePresenter {

    /**
     * 获取员工列表
     * @param userId
     * @param modularId
     */
    void getStaffManageList(String userId, String modularId);
}
