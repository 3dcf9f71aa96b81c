package com.selrolor.tflower.app.employeemanage.presenter;

import com.selrolor.tflower.app.employeemanage.bean.RoleBean;
import com.selrolor.tflower.lib.base.presenter.IBasePresenter;

/**
 * 角色信息Presenter接口
 */

public interface IRoleInfoPresenter extends IBasePresenter {

    /**
     * 添加角色
     * @param Name
     * @param ParentID
     */
    void postAddRole(String Name, String ParentID);

    /**
     * 角色关联城市
     * @param fList 城市ID组集
     * @param thisOrgId 关联角色ID
     */
    void addCityOrStore(String fList, String thisOrgId);

    /**
     * 更新角色信息
     * @param roleBean
     */
    void updataRole(RoleBean roleBean);

    /**
     * 删除角色
     * @param roleBean
     */
    void delectRole(RoleBean roleBean);
}
