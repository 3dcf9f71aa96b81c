/*
 * Callback for delivering commission choices. Unlike the other view contracts here, it does not
 * extend IBaseView.
 */
package com.selrolor.tflower.app.employeemanage.view;

import com.selrolor.tflower.app.employeemanage.bean.CommissionSelectBean;

import java.util.List;

public interface CommissionSelectView {
    void showCommissionSelectData(List<CommissionSelectBean> commissionSelectBeanList);
}
