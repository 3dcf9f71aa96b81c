/*
 * Loads role lists for a role list view and acts as its own model listener, so results come back
 * to showRoleList.
 */
package com.selrolor.tflower.app.employeemanage.presenter;

import com.selrolor.tflower.app.employeemanage.bean.RoleBean;
import com.selrolor.tflower.app.employeemanage.model.IRoleModel;
import com.selrolor.tflower.app.employeemanage.model.RoleModelImpl;
import com.selrolor.tflower.app.employeemanage.view.RoleListView;

import java.util.List;

/**
 * 角色列表Presenter实现类
 */

public class AllRoleListPresenterImpl implements IAllRoleListPresenter, RoleModelImpl.OnGetRoleListListener {
    private RoleListView roleListView;
    private IRoleModel iRoleModel;

    public AllRoleListPresenterImpl(RoleListView roleListView) {
        this.roleListView = roleListView;
        iRoleModel = new RoleModelImpl();
    }

    @Override
    public void getRoleList(String userId, String pageMaxId,String name) {
        // Progress shows only when pageMaxId is "0". Any other value loads without it, including
        // null, which the constant-first equals handles.
        if ("0".equals(pageMaxId)){
            roleListView.showProgress();
        }
        iRoleModel.getRoleList(userId,pageMaxId,name,this);
    }

    @Override
    public void showRoleList(List<RoleBean> roleBeanList) {
        // hiddenProgress runs on every result, even when no progress was shown for this request.
        roleListView.hiddenProgress();
        roleListView.showRoleData(roleBeanList);
    }

    @Override
    public void cancle() {
        iRoleModel.cancle();
    }
}
