/*
 * Handles adding, updating and deleting roles, and linking cities or stores to a role, by
 * forwarding each call to a role model with itself as the OnRoleOpeListener. Results come back
 * through the four success methods, which hide progress and notify the view when the code is "1".
 * The presenter itself never calls showProgress, so showing progress is left to the view.
 */
package com.selrolor.tflower.app.employeemanage.presenter;

import android.text.TextUtils;

import com.selrolor.tflower.app.employeemanage.bean.RoleBean;
import com.selrolor.tflower.app.employeemanage.model.IRoleModel;
import com.selrolor.tflower.app.employeemanage.model.RoleModelImpl;
import com.selrolor.tflower.app.employeemanage.view.RoleInfoView;
import com.selrolor.tflower.lib.base.bean.Response;
import com.selrolor.tflower.lib.base.util.UIUtils;

/**
 * 角色信息Presenter实现类
 */

public class RoleInfoPresenterImpl implements IRoleInfoPresenter, RoleModelImpl.OnRoleOpeListener {
    private RoleInfoView roleInfoView;
    private IRoleModel iRoleModel;

    public RoleInfoPresenterImpl(RoleInfoView roleInfoView) {
        this.roleInfoView = roleInfoView;
        iRoleModel = new RoleModelImpl();
    }

    @Override
    public void postAddRole(String Name, String ParentID) {
        // The name is sent without the empty check that updataRole applies.
        iRoleModel.postAddRole(Name, ParentID, this);
    }

    @Override
    public void addCityOrStore(String fList, String thisOrgId) {
        iRoleModel.addCityOrStore(fList, thisOrgId, this);
    }

    @Override
    public void updataRole(RoleBean roleBean) {
        // TextUtils.isEmpty treats null and "" alike, so a role without a name is never sent; the
        // user sees a toast and the model is not called.
        if (TextUtils.isEmpty(roleBean.getName())) {
            UIUtils.showToastShort("角色名称不能为空");
        } else {
            iRoleModel.updataRole(roleBean, this);
        }
    }

    @Override
    public void delectRole(RoleBean roleBean) {
        iRoleModel.delectRole(roleBean, this);
    }

    @Override
    public void addRoleSuccess(RoleBean roleBean) {
        // A null bean is ignored, and unlike the other callbacks this one does not hide progress.
        if (roleBean != null){
            roleInfoView.showAddRoleData(roleBean);
        }
    }

    @Override
    public void updateRoleSuccess(String code, Response response) {
        roleInfoView.hiddenProgress();
        if ("1".equals(code)){
            roleInfoView.updateRoleSuccess();
        }
    }

    @Override
    public void delRoleSuccess(String code, Response response) {
        roleInfoView.hiddenProgress();
        if ("1".equals(code)){
            UIUtils.showToastShort("删除成功");
            roleInfoView.deleteRoleSuccess();
        }
    }

    @Override
    public void addCityOrStoreSuccess(String code, Response response) {
        roleInfoView.hiddenProgress();
        if ("1".equals(code)){
            UIUtils.showToastShort("添加成功");
            roleInfoView.addCityOrStoreSuccecc();
        }else {
            UIUtils.showToastShort("添加角色失败");
        }
    }

    @Override
    public void cancle() {
        iRoleModel.cancle();
    }
}
