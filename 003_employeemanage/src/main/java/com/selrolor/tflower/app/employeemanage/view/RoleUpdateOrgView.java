/*
 * A single callback that hands one RoleBean to a screen for an organisation update.
 */
package com.selrolor.tflower.app.employeemanage.view;

import com.selrolor.tflower.app.employeemanage.bean.RoleBean;
import com.selrolor.tflower.lib.base.view.IBaseView;

public interface RoleUpdateOrgView extends IBaseView {
    void showUpdateOrgData(RoleBean roleBean);

}
