/*
 * Starts the commission list request, which takes no arguments at all.
 */
package com.selrolor.tflower.app.employeemanage.presenter;

import com.selrolor.tflower.lib.base.presenter.IBasePresenter;

/**
 *客户提成表展示图
 */

public interface ICommissionSelectPresenter extends IBasePresenter {
    void CommissionSelect();
}
