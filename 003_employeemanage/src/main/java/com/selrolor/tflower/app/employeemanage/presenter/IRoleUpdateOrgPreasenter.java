/*
 * Asks for a role's org links to be updated, given only the role id.
 */
package com.selrolor.tflower.app.employeemanage.presenter;

import com.selrolor.tflower.lib.base.presenter.IBasePresenter;

/**
 * 更新角色关联机构/PostUpdataOrg
 */

public interface IRoleUpdateOrgPreasenter extends IBasePresenter {
    void getUpdateOrg(String roleId);
}
