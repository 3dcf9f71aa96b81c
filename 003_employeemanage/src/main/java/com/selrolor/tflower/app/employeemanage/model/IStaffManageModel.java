package com.selrolor.tflower.app.employeemanage.model;

import com.selrolor.tflower.lib.base.model.IBaseModel;

public interface IStaffManageModel extends IBaseModel {

    /**
     * positionId is passed to API.getModularChild as the modular id.
     */
    void getStaffManageList(String userId, String positionId, StaffManageModelImpl.OnGetStaffManageListListener onGetStaffManageListListener);

}
