/*
 * Requests the role bean used to update an organisation and wraps the call in the view's progress
 * indicator. The role model delivers the bean through a listener, and cancle() lets the caller
 * abort the request.
 */
package com.selrolor.tflower.app.employeemanage.presenter;

import com.selrolor.tflower.app.employeemanage.bean.RoleBean;
import com.selrolor.tflower.app.employeemanage.model.IRoleModel;
import com.selrolor.tflower.app.employeemanage.model.RoleModelImpl;
import com.selrolor.tflower.app.employeemanage.view.RoleUpdateOrgView;

public class RoleUpdateOrgPreasenterImpl implements IRoleUpdateOrgPreasenter {

    private RoleUpdateOrgView roleUpdateOrgView;
    private IRoleModel iRoleModel;

    public RoleUpdateOrgPreasenterImpl(RoleUpdateOrgView roleUpdateOrgView) {
        this.roleUpdateOrgView = roleUpdateOrgView;
        iRoleModel = new RoleModelImpl();
    }

    @Override
    public void getUpdateOrg(String orgId) {
        // Shown before the request starts; the listener below hides it on its only path.
        roleUpdateOrgView.showProgress();
        iRoleModel.getUpdateOrg(orgId, new RoleModelImpl.OngetUpdateOrgListener() {
            @Override
            public void showgetUpdateOrg(RoleBean roleBean) {
                // Progress is hidden before the null check so the indicator closes even when the
                // model returns no bean.
                roleUpdateOrgView.hiddenProgress();
                // showUpdateOrgData() runs only for a non-null bean.
                if (null != roleBean) {
                    roleUpdateOrgView.showUpdateOrgData(roleBean);
                }
            }
        });
    }

    public void cancle() {
        iRoleModel.cancle();
    }
}
