/*
 * Runs the two login-related calls. loadLogin posts the login type, the phone and the external
 * account's profile to the authorization endpoint, while LoginInit posts only a user id to fetch
 * the profile. Both parse the reply's result into a UserBean and hand it to the same
 * OnLoadLoginListener. That listener has no failure method, so the caller hears only about replies
 * that reach onLoadSuccess. Requests are tagged with this instance for cancle.
 */
package com.selrolor.tflower.app.mine.model;

import com.selrolor.tflower.app.mine.api.API;
import com.selrolor.tflower.app.mine.bean.UserBean;
import com.selrolor.tflower.lib.base.bean.Response;
import com.selrolor.tflower.lib.base.callback.ResultCallBack;
import com.selrolor.tflower.lib.base.util.JsonParseUtil;
import com.zhy.http.okhttp.OkHttpUtils;

public class LoginModelImpl implements LoginModel {

    @Override
    public void loadLogin(final String LoginType, final String phone, final String AccessToken, final String OuterAccount,
                          final String UserSex, final String  UserHeadImageUrl,final String  UserNickName,final OnLoadLoginListener loadLoginListener) {
        // Every field is posted whatever the login type, so a phone login still sends the
        // external-account fields exactly as they were passed in.
        OkHttpUtils
                .post()
                .tag(this)
                .url(API.URL_LOGIN)
                .addParams("LoginType", LoginType)
                .addParams("UserPhone", phone)
                .addParams("AccessToken", AccessToken)
                .addParams("OuterAccount", OuterAccount)
                .addParams("UserSex", UserSex)
                .addParams("UserHeadImageUrl", UserHeadImageUrl)
                .addParams("UserNickName", UserNickName)
                .build()
                .execute(new ResultCallBack(new ResultCallBack.OnLoadResultListener() {
                    @Override
                    public void onLoadSuccess(String code, Response response) {
                        if (null != loadLoginListener){
                            // There is no code check here: unlike the phone-binding and
                            // profile-update models, a reply with code "2" is also parsed and
                            // passed to OnSuccess.
                            loadLoginListener.OnSuccess(JsonParseUtil.parseObject(response.getResult(),UserBean.class));
                        }
                    }
                }));
    }

    @Override
    public void LoginInit(final String UserId, final OnLoadLoginListener loadLoginListener) {
        // Uses the same listener type as loadLogin, so a caller that shares one listener between
        // both calls cannot tell which request produced a given UserBean.
        OkHttpUtils
                .post()
                .tag(this)
                .url(API.URL_LoginInit)
                .addParams("UserId", UserId)
                .build()
                .execute(new ResultCallBack(new ResultCallBack.OnLoadResultListener() {
                    @Override
                    public void onLoadSuccess(String code, Response response) {
                        if (null != loadLoginListener){
                            loadLoginListener.OnSuccess(JsonParseUtil.parseObject(response.getResult(),UserBean.class));
                        }
                    }
                }));
    }

    /**
     * 登陆接口
     */
    public interface OnLoadLoginListener {
        void OnSuccess(UserBean userBean);
    }

    @Override
    public void cancle() {
        OkHttpUtils.getInstance().cancelTag(this);
    }
}
