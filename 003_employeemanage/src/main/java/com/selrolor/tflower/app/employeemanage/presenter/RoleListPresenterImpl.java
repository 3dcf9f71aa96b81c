/*
 * Fetches the role list for a user through the staff model and hands it to the view. The model
 * answers through a listener, and cancle() forwards to the model so a pending request can be
 * dropped.
 */
package com.selrolor.tflower.app.employeemanage.presenter;

import com.selrolor.tflower.app.employeemanage.bean.RoleBean;
import com.selrolor.tflower.app.employeemanage.model.IStaffModel;
import com.selrolor.tflower.app.employeemanage.model.StaffModelImpl;
import com.selrolor.tflower.app.employeemanage.view.RoleListView;

import java.util.List;

/**
 * Description : For Presenter--> 角色类型
 */
public class RoleListPresenterImpl implements IRoleListPresenter {

    private RoleListView roleListView;
    private IStaffModel iStaffModel;

    public RoleListPresenterImpl(RoleListView roleListView) {
        this.roleListView = roleListView;
        iStaffModel = new StaffModelImpl();
    }

    @Override
    public void getRoleList(String userId) {

        iStaffModel.getRoleList(userId, new StaffModelImpl.OnGetRoleListListener() {
            @Override
            public void showRoleList(List<RoleBean> roleBeanList) {
                // A null list is ignored, so the view keeps whatever it showed before; this
                // presenter shows no progress indicator, so nothing needs closing here.
                if (null != roleBeanList){
                    roleListView.showRoleData(roleBeanList);
                }
            }
        });
    }

    public void cancle() {
        iStaffModel.cancle();
    }
}
