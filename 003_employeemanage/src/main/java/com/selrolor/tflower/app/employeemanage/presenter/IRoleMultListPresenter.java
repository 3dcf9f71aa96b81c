package com.selrolor.tflower.app.employeemanage.presenter;

import com.selrolor.tflower.lib.base.presenter.IBasePresenter;

/**
 * 角色列表Presenter接口
 */

public interface IRoleMultListPresenter extends IBasePresenter {

    /**
     * Paged variant of the role list, with no name filter.
     */
    void getRoleList(String userId, String pageMaxId);
}
