/*
 * Builds request addresses for the employee-management screens. Five base constants point at REST
 * controllers on one server. The static fields append an action name to a base, and the helper
 * methods also append a query string by plain concatenation. Values therefore pass as given,
 * except the few wrapped in Uri.encode.
 */
package com.selrolor.tflower.app.employeemanage.api;

import android.net.Uri;

/**
 * 文件描述：接口
 */
public class API {


    /**
     * Each base ends with a slash, so an action name can be appended directly.
     */
    public static final String URL_ROYALTRATE = "https://api.shop.example:444/api/V1_0/RoyaltyRate/";
    public static final String URL_STAFF = "https://api.shop.example:444/api/V1_0/Sys_Org/";
    public static final String URL_ROLE = "https://api.shop.example:444/api/V1_0/Sys_Modular/";
    public static final String UEL_USER = "https://api.shop.example:444/api/V1_0/Users/";
    public static final String URL_HomeDisplay = "https://api.shop.example:444/api/V1_0/HomeDisplay/";

    //修改新增组织页接口
    public static String URL_PostAddOrg = URL_STAFF + "PostAddOrg";
    /**
     * Organisation add, update, delete and linking actions are split between the Sys_Org and
     * Sys_Modular bases.
     */
    public static String URl_PostOrgCityOrStoreAdd = URL_STAFF + "PostOrgCityOrStoreAdd";
    public static String URl_GettOrgCityOrStoreAdd = URL_STAFF + "GettOrgCityOrStoreAdd";
    public static String URl_GetstOrgJurisdictionAddOrUpdate = URL_ROLE + "GetstOrgJurisdictionAddOrUpdate";
    public static String URl_PostUpdateOrg = URL_STAFF + "PostUpdateOrg";
    public static String URL_PostDeleteOrg = URL_STAFF + "PostDeleteOrg";
    public static String URl_GetUpdateOrg = URL_STAFF + "GetUpdateOrg";
    public static String URL_GetModularForOrg = URL_ROLE + "GetModularForOrg";
    public static String URL_PostOrgJurisdictionAddOrUpdate = URL_ROLE + "PostOrgJurisdictionAddOrUpdate";
    //子结点数据
    public static String URL_GetModularChild = URL_ROLE + "GetModularChild";
    //获取员工列表url
    public static String getStaffListUrl(String userId, String pageMaxId, String staffNameorNum, String role) {
        // Values are joined as given, the search text URL-encoded, and a null argument becomes the
        // text "null". Example: ("7", "0", "li", x) gives
        // GetUsersList?userId=7&pageMaxId=0&userName=li.
        return UEL_USER + "GetUsersList" + "?userId=" + userId + "&pageMaxId=" + pageMaxId + "&userName=" + Uri.encode(staffNameorNum)+ "";
    }
    /**
     * The bare GetUsersList address without a query, as opposed to getStaffListUrl.
     */
    public static final String URL_GetUsersList = UEL_USER + "GetUsersList";

    //员工新增
    public static final String URL_PostAddUsers = UEL_USER + "PostAddUsers";

    //员工修改
    public static final String URL_PostUpdateUsers = UEL_USER + "PostUpdateUsers";
    //员工删除
    public static final String URL_PostDeleteUsers = UEL_USER + "PostDeleteUsers";
    //查询用户
    public static final String URl_GetUsersInfo = UEL_USER + "GetUsersInfo";
    //重置用户密码
    public static final String URl_PostResetPassWord = UEL_USER + "PostResetPassWord";

    //获取职务列表
    public static String getRoleListUrl(String userId) {
        // userId is not encoded; getRoleListUrl("7") yields URL_STAFF followed by
        // GetOrgList?userId=7.
        return URL_STAFF + "GetOrgList" + "?userId=" + userId  + "";
    }
    public static final String URL_GetOrgList = URL_STAFF + "GetOrgList";
    //获取员工个人信息
    public static String getStaffInfo(String userId) {
        // Same address as URl_GetUsersInfo with the userId query added.
        return UEL_USER + "GetUsersInfo" + "?userId=" + userId  + "";
    }
    //组织列表（门店，大区，城市,）全部
    public static String getAllRoleListUrl(String userId, String pageMaxId, String searchname) {
        // Only searchname is encoded, so a space in it becomes %20, while userId and pageMaxId go
        // in raw.
        return URL_STAFF + "GetOrgList4" + "?userId=" + userId + "&pageMaxId=" + pageMaxId + "&name=" + Uri.encode(searchname) + "";
    }
    public static final String URL_GetOrgList4 = URL_STAFF + "GetOrgList4";
    //门店RSM   城市RSM  角色use
    public static String getAllRoleMultListUrl(String usetID, String thisOrgId) {
        // The usetID argument is sent as the userId parameter.
        return URL_STAFF + "GetOrgList3" + "?userId=" + usetID + "&thisOrgId=" + thisOrgId + "";
    }
    public static final String URL_GetOrgList3 = URL_STAFF + "GetOrgList3";
    //获取所属城市/门店/仓库
    public static String getCityOrStoreUrl(String orgId, String thisOrgId) {
        // Both ids are appended unencoded after GetCityOrStore.
        return URL_STAFF + "GetCityOrStore" + "?orgId=" + orgId + "&thisOrgId=" + thisOrgId + "";
    }
    public static final String URL_GetCityOrStore = URL_STAFF + "GetCityOrStore";

    //获取待修改的组织信息
    public static String getGetUpdateOrg(String orgId) {
        // Built on URl_GetUpdateOrg, adding only orgId.
        return URl_GetUpdateOrg + "?orgId=" + orgId + "";
    }

    //获取组织可以分配模块列表
    public static String getModularForOrg(String orgId, String thisOrgId) {
        return URL_GetModularForOrg + "?orgId=" + orgId + "&thisOrgId=" + thisOrgId + "";
    }

    //保持关联门店/城市/仓库保存
    public static String gettOrgCityOrStoreAdd(String fList, String thisOrgId) {
        // fList is placed in the query exactly as the caller passes it.
        return URl_GettOrgCityOrStoreAdd + "?fList=" + fList + "&thisOrgId=" + thisOrgId + "";
    }

    //保持关联权限保存
    public static String getstOrgJurisdictionAddOrUpdate(String fList, String thisOrgId) {
        return URl_GetstOrgJurisdictionAddOrUpdate + "?fList=" + fList + "&thisOrgId=" + thisOrgId + "";
    }


    //获取所属子模块数据
    public static String getModularChild(String userId, String modularId) {
        // Appends userId and modularId to the GetModularChild address.
        return URL_GetModularChild + "?userId=" + userId + "&modularId=" + modularId + "";
    }

    //查询为添加展示列表
    public static String getHomeDisplyList(String userId) {
        // Requests the home display list for one user.
        return URL_HomeDisplay + "GetHomeDisplyList" + "?userId=" + userId + "";
    }
    //保存添加
    //http://xxxx:Port/api/V1_0/HomeDisplay/GetHomeDisplySave?userId={userId}&functionId={functionId}
    public static String getHomeDisplySave(String userId,String functionId ) {
        // Example: ("7", "12") yields GetHomeDisplySave?userId=7&functionId=12 on the HomeDisplay
        // base.
        return URL_HomeDisplay + "GetHomeDisplySave" + "?userId=" + userId+"&functionId="+functionId+ "" ;
    }

    //获取提成比例列表
    public static String getRoyaltyRateList = URL_ROYALTRATE + "GetRoyaltyRateList";




}
