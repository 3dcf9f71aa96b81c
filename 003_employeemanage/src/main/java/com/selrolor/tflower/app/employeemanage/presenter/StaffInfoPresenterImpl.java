/*
 * Drives the staff detail screen: it loads one staff member, and adds, edits, deletes or resets
 * the password of staff through the staff model. Each operation shows the view's progress
 * indicator first. Invalid input hides it again at once; otherwise the model reports back through
 * this class's own listener methods. Those methods hide progress and, only when the code is "1",
 * toast a success message and notify the view. Add and update use checks that stop at the first
 * empty field and toast its message. cancle() forwards to the model to stop pending requests.
 */
package com.selrolor.tflower.app.employeemanage.presenter;

import android.text.TextUtils;

import com.selrolor.tflower.app.employeemanage.bean.StaffInfoBean;
import com.selrolor.tflower.app.employeemanage.model.IStaffModel;
import com.selrolor.tflower.app.employeemanage.model.StaffModelImpl;
import com.selrolor.tflower.app.employeemanage.view.StaffInfoView;
import com.selrolor.tflower.lib.base.bean.Response;
import com.selrolor.tflower.lib.base.util.UIUtils;
import com.selrolor.tflower.lib.util.AES;

/**
 * Description : For Presenter--> 员工信息
 */
public class StaffInfoPresenterImpl implements IStaffInfoPresenter, StaffModelImpl.OnStaffOpeListener {

    private StaffInfoView staffInfoView;
    private IStaffModel iStaffModel;

    public StaffInfoPresenterImpl(StaffInfoView staffInfoView) {
        this.staffInfoView = staffInfoView;
        iStaffModel = new StaffModelImpl();
    }

    @Override
    public void getStaffInfo(String staffId) {
        staffInfoView.showProgress();

        iStaffModel.getStaffInfo(staffId, new StaffModelImpl.OnGetStaffInfoListener() {
            @Override
            public void showStaffInfo(StaffInfoBean staffInfoBean) {
                staffInfoView.hiddenProgress();
                // The bean goes to the view without a null check, unlike the list presenters,
                // which filter null results.
                staffInfoView.showStaffInfoData(staffInfoBean);
            }
        });
    }

    @Override
    public void addStaff(String userName, String account, String sys_OrgId, String passWord, String entryTime, String sex, String birthday, String address, String headImgUrl, String documentType, String documentZImgUrl, String documentNumber, String documentFImgUrl, String userPhone) {
        staffInfoView.showProgress();
        // 验证
        if (isValidSuccess(userName, account, passWord, sys_OrgId, documentNumber)) {
            // The password is AES-encrypted here, before it is stored in the bean, so the bean
            // handed to the model carries the encrypted form.
            StaffInfoBean staffInfoBean = new StaffInfoBean(userName, account, sys_OrgId,
                    AES.encrypt("YOUR_AES_KEY", passWord), entryTime, sex, birthday, address, headImgUrl,
                    documentType, documentZImgUrl, documentNumber, documentFImgUrl, userPhone);
            // 添加
            iStaffModel.addStaff(staffInfoBean, this);
        } else {
            staffInfoView.hiddenProgress();
        }
    }

    @Override
    public void updateStaff(StaffInfoBean staffInfoBean) {
        staffInfoView.showProgress();
        // Uses the check variant that has no password field; the same first-empty-field order
        // applies.
        if (isChValidSuccess(staffInfoBean.getUserName(), staffInfoBean.getAccount(),
                staffInfoBean.getSys_OrgId(), staffInfoBean.getDocumentNumber())){
            iStaffModel.updateStaff(staffInfoBean, this);
        } else {
            staffInfoView.hiddenProgress();
        }
    }

    @Override
    public void delStaff(String staffId) {
        staffInfoView.showProgress();
        // staffId gets no local check; it goes straight to the model, and the result arrives in
        // delStaffSuccess().
        iStaffModel.delStaff(staffId, this);
    }

    @Override
    public void resetPass(String staffId) {
        staffInfoView.showProgress();
        iStaffModel.resetPass(staffId, this);
    }

    @Override
    public boolean isValidSuccess(String userName, String account, String passWord, String sys_OrgId, String documentNumber) {
        // Checks run in a fixed order: user name, account, password, sys_OrgId, document number.
        // Only the first empty one is reported. For example, with both account and password empty,
        // only the account toast appears.
        boolean isValid = false;
        if (TextUtils.isEmpty(userName)) {
            UIUtils.showToastShort("用户名不能为空");
        } else if (TextUtils.isEmpty(account)) {
            UIUtils.showToastShort("登录账号不能为空!");
        } else if (TextUtils.isEmpty(passWord)) {
            UIUtils.showToastShort("密码不能为空!");
        } else if (TextUtils.isEmpty(sys_OrgId)) {
            UIUtils.showToastShort("请选择角色类型!");
        } else if (TextUtils.isEmpty(documentNumber)) {
            UIUtils.showToastShort("请输入证件号码!");
        } else {
            isValid = true;
        }
        return isValid;
    }

    @Override
    public boolean isChValidSuccess(String userName, String account, String sys_OrgId, String documentNumber) {
        boolean isValid = false;
        if (TextUtils.isEmpty(userName)) {
            UIUtils.showToastShort("用户名不能为空");
        } else if (TextUtils.isEmpty(account)) {
            UIUtils.showToastShort("登录账号不能为空!");
        } else if (TextUtils.isEmpty(sys_OrgId)) {
            UIUtils.showToastShort("请选择角色类型!");
        } else if (TextUtils.isEmpty(documentNumber)) {
            UIUtils.showToastShort("请输入证件号码!");
        } else {
            isValid = true;
        }
        return isValid;
    }

    @Override
    public void addStaffSuccess(String code, Response response) {
        staffInfoView.hiddenProgress();
        // Any code other than "1" only hides the progress. No failure message is shown here and
        // the view's success hook is skipped; the Response is not read.
        if ("1".equals(code)) {
            UIUtils.showToastShort("员工添加成功");
            staffInfoView.addStaffSuccess();
        }
    }

    @Override
    public void updateStaffSuccess(String code, Response response) {
        staffInfoView.hiddenProgress();
        if ("1".equals(code)) {
            UIUtils.showToastShort("员工信息修改成功");
            staffInfoView.updateStaffSuccess();
        }
    }

    @Override
    public void delStaffSuccess(String code, Response response) {
        staffInfoView.hiddenProgress();
        if ("1".equals(code)) {
            UIUtils.showToastShort("删除员工成功");
            staffInfoView.deleteStaffSuccess();
        }
    }

    @Override
    public void resetPassSuccess(String code, Response response) {
        staffInfoView.hiddenProgress();
        if ("1".equals(code)) {
            UIUtils.showToastShort("重置员工密码成功");
            staffInfoView.resetPassSuccess();
        }
    }

    public void cancle() {
        iStaffModel.cancle();
    }
}
