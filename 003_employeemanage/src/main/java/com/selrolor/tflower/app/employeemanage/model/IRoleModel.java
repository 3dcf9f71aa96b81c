/*
 * Contract for managing roles and the cities, stores and permissions attached to an organization.
 * Each result is returned through a listener nested in RoleModelImpl.
 */
package com.selrolor.tflower.app.employeemanage.model;

import com.selrolor.tflower.app.employeemanage.bean.RoleBean;
import com.selrolor.tflower.lib.base.model.IBaseModel;

/**
 * 角色管理
 */

public interface IRoleModel extends IBaseModel {

    /**
     * This overload and the next differ only in parameter count and listener type. This one
     * filters by name and pages by pageMaxId.
     */
    void getRoleList(String userId,String pageMaxId,String name,RoleModelImpl.OnGetRoleListListener onGetRoleListListener);

    void getRoleList(String userId, String thisOrgId, RoleModelImpl.OnGetRoleMultListListener onGetRoleMultListListener);

    void getCityOrStoreList(String orgId,String thisOrgId, RoleModelImpl.OnGetCityOrStoreListListener onGetCityOrStoreListListener);

    /**
     * One OnRoleOpeListener type serves add, add city or store, update and delete.
     */
    void postAddRole(String Name,String ParentID,RoleModelImpl.OnRoleOpeListener onAddRoleListener);

    void addCityOrStore(String list,String thisOrgId,RoleModelImpl.OnRoleOpeListener onAddCityOrStore);

    void updataRole(RoleBean roleBean, RoleModelImpl.OnRoleOpeListener onUpdataRoleListener);

    void delectRole(RoleBean roleBean, RoleModelImpl.OnRoleOpeListener ondelectRoleLIstener);

    void getUpdateOrg(String orgId,RoleModelImpl.OngetUpdateOrgListener ongetUpdateOrgListener);

    void getModularForOrg(String orgId, String thisOrgId, RoleModelImpl.OnModularForOrgListListener onModularForOrgListListener);

    void PostOrgJurisdictionAddOrUpdate(String jurisdictionList, String thisOrgId, RoleModelImpl.OnOrgJurisdictionAddOrUpdateListener onOrgJurisdictionAddOrUpdateListener);





}
