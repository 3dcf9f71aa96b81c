package com.selrolor.tflower.app.employeemanage.model;

import com.selrolor.tflower.lib.base.model.IBaseModel;

public interface IStaffManageModel extends IBaseModel {

    /**
     * modularId is passed to API.getModularChild as the modular id.
     */
    void getStaffManageList(String userId, String modularId, StaffManageModelImpl.OnGetStaffManageListListener onGetStaffManageListListener);

}
