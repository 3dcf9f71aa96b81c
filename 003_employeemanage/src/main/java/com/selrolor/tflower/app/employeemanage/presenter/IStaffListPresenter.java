package com.selrolor.tflower.app.employeemanage.presenter;

import com.selrolor.tflower.lib.base.presenter.IBasePresenter;

/**
 * 员工列表Presenter接口
 */

public interface IStaffListPresenter extends IBasePresenter {

    /**
     * 获取员工列表
     * @param userId
     * @param pageMaxId
     * @param staffNameorNum
     * @param role
     */
    void getStaffList(String userId, String pageMaxId, String staffNameorNum, String role);
}
