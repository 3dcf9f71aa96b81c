/*
 * Creates or binds an account by posting the phone number together with the external account's
 * token, account id, sex, avatar and nickname as form fields. The reply becomes a UserBean for
 * OnSuccess, or a toast plus OnFailure when the server returns code "2". The request is tagged
 * with this instance so that cancle can abort it.
 */
package com.selrolor.tflower.app.mine.model;

import com.selrolor.tflower.app.mine.api.API;
import com.selrolor.tflower.app.mine.bean.UserBean;
import com.selrolor.tflower.lib.base.bean.Response;
import com.selrolor.tflower.lib.base.callback.ResultCallBack;
import com.selrolor.tflower.lib.base.util.JsonParseUtil;
import com.selrolor.tflower.lib.base.util.UIUtils;
import com.zhy.http.okhttp.OkHttpUtils;

public class LoginBoundPhoneModelImpl implements LoginBoundPhoneModel {

    @Override
    public void loadLoginBound(final String UserPhone, final String AccessToken, final String OuterAccount,
                               final String UserNickName, final String  UserHeadImageUrl, final String UserSex,final OnLoadLoginBoundListener onLoadLoginBoundListener) {

        // Every profile field is posted as given, so the server gets exactly the six values the
        // caller passed in.
        OkHttpUtils
                .post()
                .tag(this)
                .url(API.URL_UserCreateForWeiXin)
                .addParams("UserPhone",UserPhone )    //用户手机号码
                .addParams("AccessToken", AccessToken)
                .addParams("OuterAccount", OuterAccount)   //外部账号
                .addParams("UserSex", UserSex)   //用户性别
                .addParams("UserHeadImageUrl", UserHeadImageUrl)//用户头像
                .addParams("UserNickName", UserNickName)//用户昵称
                .build()
                .execute(new ResultCallBack(new ResultCallBack.OnLoadResultListener() {
                    @Override
                    public void onLoadSuccess(String code, Response response) {
                        if (null != onLoadLoginBoundListener){
                            // Code "2" means rejection here: the server's tip is shown and
                            // OnFailure receives the code with a null exception, so callers cannot
                            // rely on the exception being set.
                            if ("2".equals(response.getCode())) {
                                UIUtils.showToastShort(response.getTips());
                                onLoadLoginBoundListener.OnFailure(response.getCode(), null);
                            } else {
                                // Every other code, not just one particular success value, is
                                // parsed as a UserBean and handed to OnSuccess.
                                onLoadLoginBoundListener.OnSuccess(JsonParseUtil.parseObject(response.getResult(), UserBean.class));
                            }
                        }
                    }
                }));
    }

    /**
     * 接口，第三方登录绑定手机号
     */
    public interface OnLoadLoginBoundListener {
        void OnSuccess(UserBean userBean);
        void OnFailure(final String code, final Exception error);
    }

    @Override
    public void cancle() {
        // Cancels every pending request that was tagged with this instance.
        OkHttpUtils.getInstance().cancelTag(this);
    }
}
