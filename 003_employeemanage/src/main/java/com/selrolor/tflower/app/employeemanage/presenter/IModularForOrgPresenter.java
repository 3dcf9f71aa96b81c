/*
 * Requests the module-to-org links for an org id and a second org id.
 */
package com.selrolor.tflower.app.employeemanage.presenter;

import com.selrolor.tflower.lib.base.presenter.IBasePresenter;

/**
 * 模块点费机构关联Presenter接口
 */

public interface IModularForOrgPresenter extends IBasePresenter {
    void getModularForOrg(String orgId, String thisOrgId);
}
