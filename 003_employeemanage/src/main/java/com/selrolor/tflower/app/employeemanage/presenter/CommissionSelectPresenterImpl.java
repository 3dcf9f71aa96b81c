/*
 * Requests commission data from a commission model with no arguments and shows the returned list
 * on the view when it is not null.
 */
package com.selrolor.tflower.app.employeemanage.presenter;

import com.selrolor.tflower.app.employeemanage.bean.CommissionSelectBean;
import com.selrolor.tflower.app.employeemanage.model.CommissionModelImpl;
import com.selrolor.tflower.app.employeemanage.model.ICommissionModel;
import com.selrolor.tflower.app.employeemanage.view.CommissionSelectView;

import java.util.List;

/**
 * 客户提成表展示图
 */

public class CommissionSelectPresenterImpl implements ICommissionSelectPresenter {
   private ICommissionModel iCommissionModel;
    private CommissionSelectView commissionSelectView;

    public CommissionSelectPresenterImpl(CommissionSelectView commissionSelectView) {
        this.commissionSelectView = commissionSelectView;
        // The model is created here rather than passed in, so each presenter owns a separate model
        // instance.
        iCommissionModel = new CommissionModelImpl();
    }

    @Override
    public void CommissionSelect() {
        iCommissionModel.CommissionSelect(new CommissionModelImpl.OnCommissionSelectListener() {
            @Override
            public void showCommissionSelectList(List<CommissionSelectBean> commissionSelectBeanList) {
                // A null list leaves the view untouched and no error is reported.
                if (commissionSelectBeanList != null){
                    commissionSelectView.showCommissionSelectData(commissionSelectBeanList);
                }

            }
        });
    }

    @Override
    public void cancle() {
        iCommissionModel.cancle();
    }
}
