/*
 * Contract through which a screen receives a list of RoleJuriBean entries for an organisation.
 */
package com.selrolor.tflower.app.employeemanage.view;

import com.selrolor.tflower.app.employeemanage.bean.RoleJuriBean;
import com.selrolor.tflower.lib.base.view.IBaseView;

import java.util.List;

public interface ModularForOrgView extends IBaseView {

    void showModularForOrgListData(List<RoleJuriBean> roleJuriBeanList);
}
