/*
 * Requests the city-or-store list for an org id and a second org id.
 */
package com.selrolor.tflower.app.employeemanage.presenter;

import com.selrolor.tflower.lib.base.presenter.IBasePresenter;

/**
 * 角色关联城市列表Presenter接口
 */

public interface ICityOrStoreListPresenter extends IBasePresenter {
    void getCityOrStoreList(String orgId, String thisOrgId);
}
