/*
 * Fetches a city-or-store list for two org ids through a role model and passes non-null results to
 * the view; cancle delegates to the same model.
 */
package com.selrolor.tflower.app.employeemanage.presenter;

import com.selrolor.tflower.app.employeemanage.bean.CityOrStoreBean;
import com.selrolor.tflower.app.employeemanage.model.IRoleModel;
import com.selrolor.tflower.app.employeemanage.model.RoleModelImpl;
import com.selrolor.tflower.app.employeemanage.view.CityOrStoreListView;

import java.util.List;

/**
 * 角色关联城市列表Presenter实现类
 */

public class CityOrStoreListPresenterImpl implements ICityOrStoreListPresenter {
    private CityOrStoreListView cityOrStoreListView;
    private IRoleModel iRoleModel;

    public CityOrStoreListPresenterImpl(CityOrStoreListView cityOrStoreListView) {
        this.cityOrStoreListView = cityOrStoreListView;
        iRoleModel = new RoleModelImpl();
    }

    @Override
    public void getCityOrStoreList(String orgId, String thisOrgId) {
        // Each call gets its own anonymous listener, so results go only to the view held since
        // construction. No progress is shown or hidden on this path.
        iRoleModel.getCityOrStoreList(orgId, thisOrgId, new RoleModelImpl.OnGetCityOrStoreListListener() {
            @Override
            public void showCityOrStoreList(List<CityOrStoreBean> cityOrStoreBeanList) {
                // A null list is dropped silently, leaving the view as it was.
                if (cityOrStoreBeanList != null){
                    cityOrStoreListView.showCityOrStoreListData(cityOrStoreBeanList);
                }
            }
        });
    }

    @Override
    public void cancle() {
        iRoleModel.cancle();
    }
}
