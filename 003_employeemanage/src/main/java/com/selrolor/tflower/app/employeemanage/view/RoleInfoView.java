/*
 * Role screen contract: one call delivers a RoleBean, and three no-argument callbacks report
 * finished operations.
 */
package com.selrolor.tflower.app.employeemanage.view;

import com.selrolor.tflower.app.employeemanage.bean.RoleBean;
import com.selrolor.tflower.lib.base.view.IBaseView;

public interface RoleInfoView extends IBaseView {
    void showAddRoleData(RoleBean roleBean);

    void addCityOrStoreSuccecc();

    void updateRoleSuccess();

    void deleteRoleSuccess();

}
