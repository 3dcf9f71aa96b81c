/*
 * Adds or updates org permissions from an fList string for the org given by thisOrgId.
 */
package com.selrolor.tflower.app.employeemanage.presenter;

import com.selrolor.tflower.lib.base.presenter.IBasePresenter;

/**
 *
 *机构关联权限添加/更新(/PostOrgJurisdictionAddOrUpdate )
 */

public interface IOrgJuriAddOrUpdatePresenter extends IBasePresenter {
    void PostOrgJurisdictionAddOrUpdate(String fList, String thisOrgId);
}
