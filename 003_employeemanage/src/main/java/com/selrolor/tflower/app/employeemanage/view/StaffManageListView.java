/*
 * Contract through which a screen receives StaffManageBean rows for display.
 */
package com.selrolor.tflower.app.employeemanage.view;

import com.selrolor.tflower.app.employeemanage.bean.StaffManageBean;
import com.selrolor.tflower.lib.base.view.IBaseView;

import java.util.List;

public interface StaffManageListView extends IBaseView {

    void showStaffListData(List<StaffManageBean> staffManageBeanList);
}
