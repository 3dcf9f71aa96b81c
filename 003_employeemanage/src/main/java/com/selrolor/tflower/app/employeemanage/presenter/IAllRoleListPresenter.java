/*
 * Role list requests that take a user id, a page marker and a name filter.
 */
package com.selrolor.tflower.app.employeemanage.presenter;

import com.selrolor.tflower.lib.base.presenter.IBasePresenter;

/**
 * 角色列表Presenter接口
 */

public interface IAllRoleListPresenter extends IBasePresenter {

    void getRoleList(String userId,String pageMaxId,String name);
}
