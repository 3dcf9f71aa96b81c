/*
 * Contract through which a presenter hands the screen a loaded list of StaffListBean rows.
 */
package com.selrolor.tflower.app.employeemanage.view;

import com.selrolor.tflower.app.employeemanage.bean.StaffListBean;
import com.selrolor.tflower.lib.base.view.IBaseView;

import java.util.List;

public interface StaffListView extends IBaseView {
    void showStaffList(List<StaffListBean> staffListBeanList);
}
