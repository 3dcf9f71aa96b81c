/*
 * Delivers a list of RoleMultBean entries to whichever screen implements it.
 */
package com.selrolor.tflower.app.employeemanage.view;

import com.selrolor.tflower.app.employeemanage.bean.RoleMultBean;
import com.selrolor.tflower.lib.base.view.IBaseView;

import java.util.List;

public interface RoleMultListView extends IBaseView {

    void showRoleMultData(List<RoleMultBean> roleMultBeanList);
}
