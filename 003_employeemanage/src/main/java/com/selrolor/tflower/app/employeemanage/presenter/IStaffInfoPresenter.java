package com.selrolor.tflower.app.employeemanage.presenter;

import com.selrolor.tflower.app.employeemanage.bean.StaffInfoBean;
import com.selrolor.tflower.lib.base.presenter.IBasePresenter;

/**
 * 员工信息Presenter接口
 */

public interface IStaffInfoPresenter extends IBasePresenter {

    /**
     * 获取员工信息
     * @param staffId
     */
    void getStaffInfo(String staffId);

    /**
     * 添加员工
     */
    void addStaff(String userName, String account, String sys_OrgId, String passWord, String entryTime, String sex, String birthday, String address, String headImgUrl, String documentType, String documentZImgUrl, String documentNumber, String documentFImgUrl, String userPhone);

    /**
     * 修改员工信息
     * @param staffInfoBean
     */
    void updateStaff(StaffInfoBean staffInfoBean);

    /**
     * 删除员工
     * @param staffId
     */
    void delStaff(String staffId);

    /**
     * 重置密码
     * @param staffId
     */
    void resetPass(String staffId);

    /**
     * 添加时校验
     */
    boolean isValidSuccess(String userName, String account, String passWord, String sys_OrgId, String documentNumber);

    /**
     * 修改时校验
     */
    boolean isChValidSuccess(String userName, String account, String sys_OrgId, String documentNumber);
}
