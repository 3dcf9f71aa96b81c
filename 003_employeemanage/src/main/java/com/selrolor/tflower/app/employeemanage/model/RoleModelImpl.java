/*
 * Talks to the server for role management: it lists roles, cities or stores and module permissions
 * for an organization, and adds, updates or deletes roles. Each method starts one asynchronous
 * request tagged with this instance. Where a typed result is wanted, the method parses the result
 * string with JsonParseUtil. It then calls the matching listener on success only. Calls share
 * nothing but the tag, so cancle stops every pending request from this instance at once. An
 * instance shared by two screens would have both screens' requests cancelled together.
 */
package com.selrolor.tflower.app.employeemanage.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.selrolor.tflower.app.employeemanage.api.API;
import com.selrolor.tflower.app.employeemanage.bean.CityOrStoreBean;
import com.selrolor.tflower.app.employeemanage.bean.RoleBean;
import com.selrolor.tflower.app.employeemanage.bean.RoleJuriBean;
import com.selrolor.tflower.app.employeemanage.bean.RoleMultBean;
import com.selrolor.tflower.lib.base.bean.Response;
import com.selrolor.tflower.lib.base.callback.ResultCallBack;
import com.selrolor.tflower.lib.base.util.JsonParseUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.MediaType;

public class RoleModelImpl implements IRoleModel {


    /**
     * Paged list lookup: userId, pageMaxId and the name filter all go into the URL built by API.
     * The result string is parsed into a List of RoleBean for showRoleList.
     */
    @Override
    public void getRoleList(String userId, String pageMaxId,String name, final OnGetRoleListListener onGetRoleListListener) {
        OkHttpUtils.get().tag(this).url(API.getAllRoleListUrl(userId, pageMaxId,name)).build().
                execute(new ResultCallBack(new ResultCallBack.OnLoadResultListener() {
                    @Override
                    public void onLoadSuccess(String code, Response response) {
                        // A null listener does not stop the request; the response is simply
                        // dropped here.
                        if (onGetRoleListListener!=null){
                            // The anonymous TypeReference tells fastjson the element type.
                            onGetRoleListListener.showRoleList(JsonParseUtil.parseObject(response.getResult(), new TypeReference<List<RoleBean>>() {
                            }));
                        }
                    }
                }));
    }

    /**
     * Java picks this overload by its parameter list. It scopes the list by thisOrgId with no
     * paging and parses RoleMultBean entries for showRoleMultList.
     */
    @Override
    public void getRoleList(String userId, String thisOrgId, final OnGetRoleMultListListener onGetRoleMultListListener) {

        OkHttpUtils.get().tag(this).url(API.getAllRoleMultListUrl(userId, thisOrgId)).build().
                execute(new ResultCallBack(new ResultCallBack.OnLoadResultListener() {
                    @Override
                    public void onLoadSuccess(String code, Response response) {
                        if (onGetRoleMultListListener!=null){
                            onGetRoleMultListListener.showRoleMultList(JsonParseUtil.parseObject(response.getResult(), new TypeReference<List<RoleMultBean>>() {
                            }));
                        }
                    }
                }));
    }

    /**
     * Both ids go into the URL from API.getCityOrStoreUrl, and the result is parsed into a List of
     * CityOrStoreBean.
     */
    @Override
    public void getCityOrStoreList(String orgId, String thisOrgId, final OnGetCityOrStoreListListener onGetCityOrStoreListListener) {
        OkHttpUtils.get().tag(this).url(API.getCityOrStoreUrl(orgId, thisOrgId)).build().execute(
                new ResultCallBack(new ResultCallBack.OnLoadResultListener() {
                    @Override
                    public void onLoadSuccess(String code, Response response) {
                        if (onGetCityOrStoreListListener!=null){
                            onGetCityOrStoreListListener.showCityOrStoreList(JsonParseUtil.parseObject(response.getResult(), new TypeReference<List<CityOrStoreBean>>() {
                            }));
                        }
                    }
                })
        );
    }

    /**
     * Creates a role from Name and ParentID. The server's result is parsed into a single RoleBean
     * and handed to addRoleSuccess.
     */
    @Override
    public void postAddRole(String Name, String ParentID,final OnRoleOpeListener onAddRoleListener) {
        // This is a form POST built from addParams, unlike update and delete, which send JSON
        // bodies.
        OkHttpUtils.post().tag(this).url(API.URL_PostAddOrg)
                .addParams("Name",Name)
                .addParams("ParentID",ParentID)
                .build().execute(new ResultCallBack(new ResultCallBack.OnLoadResultListener() {
            @Override
            public void onLoadSuccess(String code, Response response) {
                if (onAddRoleListener!=null){
                    onAddRoleListener.addRoleSuccess(JsonParseUtil.parseObject(response.getResult(),RoleBean.class));
                }
            }
        }));
    }

    /**
     * The whole list string fList and thisOrgId go into a GET URL built by API, so a long list
     * makes a long URL. The outcome is passed on as raw code and Response.
     */
    @Override
    public void addCityOrStore(String fList, String thisOrgId,final OnRoleOpeListener onAddCityOrStore) {
        OkHttpUtils.get().tag(this).url(API.gettOrgCityOrStoreAdd(fList, thisOrgId)).build().
                execute(new ResultCallBack(new ResultCallBack.OnLoadResultListener() {
                    @Override
                    public void onLoadSuccess(String code, Response response) {
                        if (onAddCityOrStore!=null){
                           onAddCityOrStore.addCityOrStoreSuccess(code,response);
                        }
                    }
                }));

    }

    @Override
    public void updataRole(RoleBean roleBean, final OnRoleOpeListener onUpdataRoleListener) {
        // The whole RoleBean is serialized by fastjson and posted as a JSON body with an explicit
        // UTF-8 media type. The server therefore receives the bean in fastjson's default
        // serialization.
        OkHttpUtils.postString().tag(this).url(API.URl_PostUpdateOrg).content(JSON.toJSONString(roleBean))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new ResultCallBack(new ResultCallBack.OnLoadResultListener() {
                    @Override
                    public void onLoadSuccess(String code, Response response) {
                        // The code and Response are passed through unparsed, so any success check
                        // falls to the listener.
                        if (onUpdataRoleListener!=null){
                            onUpdataRoleListener.updateRoleSuccess(code,response);
                        }
                    }

                }));
    }

    @Override
    public void delectRole(RoleBean roleBean, final OnRoleOpeListener ondelectRoleLIstener) {
        // Deletion posts the full RoleBean as JSON in the same way as updataRole, not just an id.
        OkHttpUtils.postString().tag(this).url(API.URL_PostDeleteOrg).content(JSON.toJSONString(roleBean))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new ResultCallBack(new ResultCallBack.OnLoadResultListener() {
                    @Override
                    public void onLoadSuccess(String code, Response response) {
                        if (ondelectRoleLIstener!=null){
                            ondelectRoleLIstener.delRoleSuccess(code, response);
                        }
                    }
                }));
    }

    @Override
    public void getUpdateOrg(String orgId, final OngetUpdateOrgListener ongetUpdateOrgListener) {
        // Fetches one organization by orgId, with the result parsed as a single RoleBean.
        OkHttpUtils.get().tag(this).url(API.getGetUpdateOrg(orgId)).build().execute(new ResultCallBack(new ResultCallBack.OnLoadResultListener() {
            @Override
            public void onLoadSuccess(String code, Response response) {
                if (ongetUpdateOrgListener!=null){
                    ongetUpdateOrgListener.showgetUpdateOrg(JsonParseUtil.parseObject(response.getResult(),RoleBean.class));
                }
            }
        }));

    }

    @Override
    public void getModularForOrg(String orgId, String thisOrgId, final OnModularForOrgListListener onModularForOrgListListener) {
        // Loads module permission entries for orgId and thisOrgId, parsed as a List of
        // RoleJuriBean.
        OkHttpUtils.get().tag(this).url(API.getModularForOrg(orgId, thisOrgId)).build().execute(
                new ResultCallBack(new ResultCallBack.OnLoadResultListener() {
                    @Override
                    public void onLoadSuccess(String code, Response response) {
                        if (onModularForOrgListListener!=null){
                            onModularForOrgListListener.showModularForOrgList(JsonParseUtil.parseObject(response.getResult(),new TypeReference<List<RoleJuriBean>>() {
                            }));
                        }

                    }
                })
        );
    }

    @Override
    public void PostOrgJurisdictionAddOrUpdate(String fList, String thisOrgId, final OnOrgJurisdictionAddOrUpdateListener onOrgJurisdictionAddOrUpdateListener) {
        // Despite the Post prefix, this is a GET. The permission list string fList and thisOrgId
        // go into the URL from API, and the raw code and Response go to the listener.
        OkHttpUtils.get().tag(this).url(API.getstOrgJurisdictionAddOrUpdate(fList, thisOrgId)).build().execute(
                new ResultCallBack(new ResultCallBack.OnLoadResultListener() {
                    @Override
                    public void onLoadSuccess(String code, Response response) {
                        if (onOrgJurisdictionAddOrUpdateListener!=null){
                            onOrgJurisdictionAddOrUpdateListener.showPostOrgJurisdictionAddOrUpdate(code, response);
                        }
                    }
                })
        );
    }




    /**
     * Callback for the paged overload of getRoleList.
     */
    public interface OnGetRoleListListener {
        void showRoleList(List<RoleBean> roleList);
    }

    /**
     * Callback for the getRoleList overload that takes thisOrgId.
     */
    public interface OnGetRoleMultListListener {
        void showRoleMultList(List<RoleMultBean> roleMultList);
    }

    public interface OnGetCityOrStoreListListener {
        void showCityOrStoreList(List<CityOrStoreBean> cityOrStoreList);
    }

    /**
     * Shared by addCityOrStore, updataRole, delectRole and postAddRole, so an implementer must
     * provide all four methods even when it starts only one operation. Only addRoleSuccess
     * receives a parsed bean.
     */
    public interface OnRoleOpeListener {

        void addCityOrStoreSuccess(String code, Response response);

         void updateRoleSuccess(String code, Response response);
         void delRoleSuccess(String code, Response response);

         void addRoleSuccess(RoleBean roleBean);
    }
    /**
     * Callback for getUpdateOrg.
     */
    public interface OngetUpdateOrgListener{
        void showgetUpdateOrg(RoleBean roleBean);

    }
    public interface OnModularForOrgListListener{
        void showModularForOrgList(List<RoleJuriBean> roleJuriList);
    }
    /**
     * Callback for PostOrgJurisdictionAddOrUpdate, given the unparsed reply.
     */
    public interface OnOrgJurisdictionAddOrUpdateListener{
        void  showPostOrgJurisdictionAddOrUpdate(String code, Response response);
    }
    @Override
    public void cancle() {
        // Cancels by the instance tag that every method here sets, so all pending role requests
        // from this instance stop together.
        OkHttpUtils.getInstance().cancelTag(this);
    }



}
