/*
 * Sends an org permission add-or-update request through a role model and shows progress while it
 * runs. The view is told only when the server answers with code "1".
 */
package com.selrolor.tflower.app.employeemanage.presenter;

import com.selrolor.tflower.app.employeemanage.model.IRoleModel;
import com.selrolor.tflower.app.employeemanage.model.RoleModelImpl;
import com.selrolor.tflower.app.employeemanage.view.OrgJuriAddOrUpdateView;
import com.selrolor.tflower.lib.base.bean.Response;

/**
 *机构关联权限添加/更新(/PostOrgJurisdictionAddOrUpdate )
 */

public class OrgJuriAddOrUpdatePresenterImpl implements IOrgJuriAddOrUpdatePresenter{
    private OrgJuriAddOrUpdateView orgJuriAddOrUpdateView;
    private IRoleModel iRoleModel;


    public OrgJuriAddOrUpdatePresenterImpl(OrgJuriAddOrUpdateView orgJuriAddOrUpdateView) {
        this.orgJuriAddOrUpdateView = orgJuriAddOrUpdateView;
        iRoleModel = new RoleModelImpl();
    }

    @Override
    public void PostOrgJurisdictionAddOrUpdate(String fList, String thisOrgId) {
        // Progress is shown before the request so that the callback's hiddenProgress has something
        // to close.
        orgJuriAddOrUpdateView.showProgress();
       iRoleModel.PostOrgJurisdictionAddOrUpdate(fList, thisOrgId, new RoleModelImpl.OnOrgJurisdictionAddOrUpdateListener() {
           @Override
           public void showPostOrgJurisdictionAddOrUpdate(String code, Response response) {
               orgJuriAddOrUpdateView.hiddenProgress();
               // Any code other than "1" only hides the progress; the view gets no failure call
               // and no toast appears.
               if ("1".equals(code)){
                   orgJuriAddOrUpdateView.showOrgJuriAddOrUpdate();
               }
           }
       });
    }

    @Override
    public void cancle() {
        iRoleModel.cancle();
    }
}
