package com.selrolor.tflower.app.employeemanage.presenter;

import com.selrolor.tflower.lib.base.presenter.IBasePresenter;

/**
 * 角色列表Presenter接口
 */

public interface IRoleMultListPresenter extends IBasePresenter {

    /**
     * Role list for the given org id, with no name filter.
     */
    void getRoleList(String userId, String thisOrgId);
}
