/*
 * Contract through which a presenter delivers the loaded list of roles to a screen.
 */
package com.selrolor.tflower.app.employeemanage.view;

import com.selrolor.tflower.app.employeemanage.bean.RoleBean;
import com.selrolor.tflower.lib.base.view.IBaseView;

import java.util.List;

public interface RoleListView extends IBaseView {
    void showRoleData(List<RoleBean> roleBeanList);
}
