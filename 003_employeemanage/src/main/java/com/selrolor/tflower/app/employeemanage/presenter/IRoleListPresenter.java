/*
 * Role list requests keyed by a user id alone, with no paging.
 */
package com.selrolor.tflower.app.employeemanage.presenter;

import com.selrolor.tflower.lib.base.presenter.IBasePresenter;

/**
 * 角色列表Presenter接口
 */

public interface IRoleListPresenter extends IBasePresenter {

    void getRoleList(String userId);
}
