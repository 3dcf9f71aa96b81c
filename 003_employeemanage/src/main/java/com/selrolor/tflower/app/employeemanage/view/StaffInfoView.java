/*
 * Staff detail contract: one call delivers a StaffInfoBean, and four no-argument callbacks report
 * add, update, delete and password reset finishing.
 */
package com.selrolor.tflower.app.employeemanage.view;

import com.selrolor.tflower.app.employeemanage.bean.StaffInfoBean;
import com.selrolor.tflower.lib.base.view.IBaseView;

public interface StaffInfoView extends IBaseView {

    void showStaffInfoData(StaffInfoBean staffInfoBean);

    void addStaffSuccess();

    void updateStaffSuccess();

    void deleteStaffSuccess();

    void resetPassSuccess();
}
