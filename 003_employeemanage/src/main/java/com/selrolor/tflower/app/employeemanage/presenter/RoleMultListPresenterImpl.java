/*
 * Loads the multi-role list for a user within a given organisation through the role model and
 * passes a non-null result to the view. The model reports back through a listener, and cancle()
 * stops the model's pending work.
 */
package com.selrolor.tflower.app.employeemanage.presenter;

import com.selrolor.tflower.app.employeemanage.bean.RoleMultBean;
import com.selrolor.tflower.app.employeemanage.model.IRoleModel;
import com.selrolor.tflower.app.employeemanage.model.RoleModelImpl;
import com.selrolor.tflower.app.employeemanage.view.RoleMultListView;

import java.util.List;

public class RoleMultListPresenterImpl implements IRoleMultListPresenter {

    private RoleMultListView roleMultListView;
    private IRoleModel iRoleModel;

    public RoleMultListPresenterImpl(RoleMultListView roleMultListView) {
        this.roleMultListView = roleMultListView;
        iRoleModel = new RoleModelImpl();
    }

    @Override
    public void getRoleList(String userId, final String thisOrgId) {
        iRoleModel.getRoleList(userId, thisOrgId, new RoleModelImpl.OnGetRoleMultListListener() {
            @Override
            public void showRoleMultList(List<RoleMultBean> roleMultBeanList) {
                // A null list means there is nothing to show, so the view is not called and keeps
                // its current data.
                if (null != roleMultBeanList) {
                    roleMultListView.showRoleMultData(roleMultBeanList);
                }
            }
        });
    }

    public void cancle() {
        iRoleModel.cancle();
    }
}
