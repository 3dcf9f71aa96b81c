/*
 * Contract for staff listing, lookup and maintenance, with results returned through listener types
 * nested in StaffModelImpl.
 */
package com.selrolor.tflower.app.employeemanage.model;

import com.selrolor.tflower.app.employeemanage.bean.StaffInfoBean;
import com.selrolor.tflower.lib.base.model.IBaseModel;

public interface IStaffModel extends IBaseModel {

    void getRoleList(String userId, StaffModelImpl.OnGetRoleListListener onGetRoleListListener);

    void getStaffList(String userId, String pageMaxId,String staffNameorNum,String role, StaffModelImpl.OnGetStaffListListener onGetStaffListListener);

    void getStaffInfo(String userId, StaffModelImpl.OnGetStaffInfoListener onGetStaffInfoListener);

    /**
     * Update and add take a whole StaffInfoBean, while delete and password reset need only the
     * user id. These four operations share OnStaffOpeListener.
     */
    void updateStaff(StaffInfoBean staffInfoBean, StaffModelImpl.OnStaffOpeListener onStaffOpeListener);

    void addStaff(StaffInfoBean staffInfoBean, StaffModelImpl.OnStaffOpeListener onStaffOpeListener);

    void delStaff(String userId, StaffModelImpl.OnStaffOpeListener onStaffOpeListener);

    void resetPass(String userId, StaffModelImpl.OnStaffOpeListener onStaffOpeListener);


}
