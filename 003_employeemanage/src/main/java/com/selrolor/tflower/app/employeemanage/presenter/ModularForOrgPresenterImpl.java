/*
 * Fetches module-to-org permission links as RoleJuriBean lists through a role model and shows
 * non-null results on the view.
 */
package com.selrolor.tflower.app.employeemanage.presenter;

import com.selrolor.tflower.app.employeemanage.bean.RoleJuriBean;
import com.selrolor.tflower.app.employeemanage.model.IRoleModel;
import com.selrolor.tflower.app.employeemanage.model.RoleModelImpl;
import com.selrolor.tflower.app.employeemanage.view.ModularForOrgView;

import java.util.List;

/**
 * 模块点费机构关联Presenter实现类
 */

public class ModularForOrgPresenterImpl implements IModularForOrgPresenter {
    private ModularForOrgView modularForOrgView;
    private IRoleModel iRoleModel;

    public ModularForOrgPresenterImpl(ModularForOrgView modularForOrgView) {
        this.modularForOrgView = modularForOrgView;
        iRoleModel = new RoleModelImpl();
    }

    @Override
    public void getModularForOrg(String orgId, String thisOrgId) {
        // Each call gets its own anonymous listener. Unlike the role list presenter, no progress
        // is shown or hidden here.
        iRoleModel.getModularForOrg(orgId, thisOrgId, new RoleModelImpl.OnModularForOrgListListener() {
            @Override
            public void showModularForOrgList(List<RoleJuriBean> roleJuriBeanList) {
                // A null list is ignored, so the view keeps whatever it displayed before.
                if (roleJuriBeanList != null){
                    modularForOrgView.showModularForOrgListData(roleJuriBeanList);
                }
            }
        });
    }

    @Override
    public void cancle() {
        iRoleModel.cancle();
    }
}
