/*
 * Contract for loading commission rates, with results returned through the listener nested in
 * CommissionModelImpl.
 */
package com.selrolor.tflower.app.employeemanage.model;

import com.selrolor.tflower.lib.base.model.IBaseModel;

/**
 * 提成
 */

public interface ICommissionModel extends IBaseModel {

    void CommissionSelect(CommissionModelImpl.OnCommissionSelectListener onCommissionSelectListener);

}
