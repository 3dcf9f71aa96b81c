/*
 * Stores the user's profile, session fields and per-user counters as strings in one private
 * SharedPreferences file, with one setter and one getter per key. Every setter writes through a
 * single long-lived editor and commits at once, so the value is on disk when the call returns.
 * Getters read back through the same SharedPreferences and fall back to "" for a missing key.
 * setUserBean copies a UserBean field by field, and LoginOut overwrites those fields plus the
 * counters. The user id is the one value also handed to SharedPreferenceUtil.
 */
package com.selrolor.tflower.app.mine.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.selrolor.tflower.app.mine.bean.UserBean;
import com.selrolor.tflower.lib.base.constant.Constant;
import com.selrolor.tflower.lib.base.util.SharedPreferenceUtil;

/**
 * 用户信息存储
 */
public class UserShareUtils {
    /**
     * Name of the preferences file, opened in private mode; every key below is stored in this
     * single file, so all instances of this class read and write the same data.
     */
    public static final String FILE_NAME = "selrolor_share_login_data";
    /**
     * Key strings under which each field is stored; renaming one makes values already saved under
     * the old key unreachable, and the matching getter then returns "".
     */
    private static String USERID = "UserId";
    private static String USERPHONE = "UserPhone";
    private static String USERSEX = "UserSex";
    private static String USERHEADIMAGEURL = "UserHeadImageUrl";
    private static String USERNICKNAME = "UserNickName";
    private static String USERSIGN = "UserSign";
    private static String ADDRESSNUMBER = "AddressNumber";
    private static String COUPONNUMBER = "CouponNumber";
    private static String COLLECTNUMBER = "CollectNumber";
    private static String ORDERNUMBER = "OrderNumber";
    private static String MESSAGENUMBER = "MessageNumber";
    private static String SPEAKNUMBER = "SpeakNumber";
    private static String LOGINTYPE = "LoginType";
    private static String ACCESSTOKEN = "AccessToken";
    private static String REGISTERTIME = "RegisterTime";
    private static String OUTERACCOUNT = "OuterAccount";
    private static String REMARK = "Remark";
    private static String BIRTHDAY = "BirthDay";
    private static String BINDTIP = "BindTip";

    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    private Context context;

    public UserShareUtils(Context context) {
        // Used only by setUserId, which needs a Context to pass the id on to SharedPreferenceUtil.
        this.context = context;
        // One editor is kept for the object's life, and each
        // setter calls commit(), which writes to disk on the calling thread.
        sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE); // 指定操作的文件名称
        editor = sp.edit();
    }

    /**
     * Each field goes through its own setter, so this performs thirteen separate commits rather
     * than one batch, and a null userBean throws NullPointerException at the first getter. The
     * address, coupon, collect, order, message and speak counts are not written here, so their
     * earlier values remain.
     */
    public void setUserBean(UserBean userBean) {
        setUserId(userBean.getUserId());
        setUserPhone(userBean.getUserPhone());
        // Sex arrives as a code and is converted to display text by setUserSex before it is
        // stored.
        setUserSex(userBean.getUserSex());
        setUserHeadImageUrl(userBean.getUserHeadImageUrl());
        setUserNickName(userBean.getUserNickName());
        setUserSign(userBean.getUserSign());
        setRegisterTime(userBean.getRegisterTime());
        setLoginType(userBean.getLoginType());
        setAccessToken(userBean.getAccessToken());
        setOuterAccount(userBean.getOuterAccount());
        setRemark(userBean.getRemark());
        setBirthDay(userBean.getBirthDay());
        setBindTip(userBean.getBindTip());

    }

    /**
     * 设置用户生日
     * @param BirthDay
     */
    public void setBirthDay(String BirthDay) {
        editor.putString(BIRTHDAY,BirthDay).commit();
    }

    /**
     * 获取用户生日
     * @return
     */
    public String getBirthDay() {
        // Like every getter here, returns "" when the key was never written or was removed.
        return sp.getString(BIRTHDAY, "");
    }

    /**
     * 设置用户ID
     * @param UserId
     */
    public void setUserId(String UserId) {
        // Written to this file first, then passed to SharedPreferenceUtil under Constant.USERID,
        // so the id is kept in a second store too; getUserId reads only this file's copy.
        editor.putString(USERID,UserId).commit();
        SharedPreferenceUtil.save(context, Constant.USERID,UserId);

    }

    /**
     * 获取用户ID
     * @return
     */
    public String getUserId() {
        return sp.getString(USERID, "");
    }

    /**
     * 设置用户手机号
     * @param UserPhone
     */
    public void setUserPhone(String UserPhone) {
        editor.putString(USERPHONE,UserPhone).commit();
    }

    /**
     * 获取用户手机号
     * @return
     */
    public String getPhone() {
        return sp.getString(USERPHONE, "");
    }

    /**
     * 设置性别
     */
    public void setUserSex(String UserSex) {
        // Starts as null, so any value other than "", "1" or "2", including a null argument, stays
        // null. Example: "1" stores "男", "2" stores "女", "" stores "保密", and "3" stores null;
        // putString with null removes the key, so getUserSex then returns "". The stored value is
        // the display text, never the original code.
        String sex = null;
        if ("".equals(UserSex)) {
            sex = "保密";
        } else if("1".equals(UserSex)){
            sex = "男";
        } else if("2".equals(UserSex)) {
            sex = "女";
        }
        editor.putString(USERSEX,sex).commit();
    }

    /**
     * 获取性别
     * @return
     */
    public String getUserSex() {
        return sp.getString(USERSEX, "");
    }

    /**
     * 设置头像Url
     */
    public void setUserHeadImageUrl(String UserHeadImageUrl) {
        editor.putString(USERHEADIMAGEURL,UserHeadImageUrl).commit();
    }

    /**
     * 获取头像Url
     * @return
     */
    public String getUserHeadImageUrl() {
        return sp.getString(USERHEADIMAGEURL, "");
    }

    /**
     * 设置昵称
     */
    public void setUserNickName(String UserNickName) {
        editor.putString(USERNICKNAME,UserNickName).commit();
    }

    /**
     * 获取昵称
     * @return
     */
    public String getUserNickName() {
        return sp.getString(USERNICKNAME, "");
    }

    /**
     * 设置签名
     */
    public void setUserSign(String UserSign) {
        editor.putString(USERSIGN,UserSign).commit();
    }

    /**
     * 获取签名
     * @return
     */
    public String getUserSign() {
        return sp.getString(USERSIGN, "");
    }

    /**
     * 清除数据
     */
    public void LoginOut() {
        // Clears the profile and session fields and counters listed below. Sex becomes "保密" through
        // setUserSex.
        setUserId("");
        setUserPhone("");
        setUserSex("");
        setUserHeadImageUrl("");
        setUserNickName("");
        setUserSign("");
        setRegisterTime("");
        setLoginType("");
        setAccessToken("");
        setOuterAccount("");
        setRemark("");
        setBirthDay("");
        setBindTip("");
        // Address and coupon counts are reset to "0", while the collect, order, message and speak
        // counts get "". After logout their getters therefore return "0" and "" respectively, and
        // code that parses these as numbers must handle both.
        setAddressNumber("0");
        setCouponNumber("0");
        setCollectNumber("");
        setOrderNumber("");
        setMessageNumber("");
        setSpeakNumber("");
    }
    /**
     * 设置收获地址数量
     * @param AddressNumber
     */
    public void setAddressNumber(String AddressNumber) {
        // Counts are kept as strings; no parsing or range check happens here, so whatever text the
        // caller passes is stored.
        editor.putString(ADDRESSNUMBER, AddressNumber).commit();
    }

    /**
     * 获取收获地址数量
     * @return
     */
    public String getAddressNumber() {
        return sp.getString(ADDRESSNUMBER, "");
    }

    /**
     * 设置优惠卷数量
     * @param CouponNumber
     */
    public void setCouponNumber(String CouponNumber) {
        editor.putString(COUPONNUMBER, CouponNumber).commit();
    }

    /**
     * 获取优惠卷数量
     * @return
     */
    public String getCouponNumber() {
        return sp.getString(COUPONNUMBER, "");
    }

    /**
     * 设置收藏
     * @param CollectNumber
     */
    public void setCollectNumber(String CollectNumber) {
        editor.putString(COLLECTNUMBER, CollectNumber).commit();
    }

    /**
     * 获取收藏
     * @return
     */
    public String getCollectNumber() {
        return sp.getString(COLLECTNUMBER, "");
    }

    /**
     * 设置订单
     * @param OrderNumber
     */
    public void setOrderNumber(String OrderNumber) {
        editor.putString(ORDERNUMBER, OrderNumber).commit();
    }

    /**
     * 获取订单数量
     * @return
     */
    public String getOrderNumber() {
        return sp.getString(ORDERNUMBER, "");
    }

    /**
     * 设置消息数量
     * @param MessageNumber
     */
    public void setMessageNumber(String MessageNumber) {
        editor.putString(MESSAGENUMBER, MessageNumber).commit();
    }

    /**
     * 获取消息数量
     * @return
     */
    public String getMessageNumber() {
        return sp.getString(MESSAGENUMBER, "");
    }

    /**
     * 设置碎碎念数量
     * @param SpeakNumber
     */
    public void setSpeakNumber(String SpeakNumber) {
        editor.putString(SPEAKNUMBER, SpeakNumber).commit();
    }

    /**
     * 获取碎碎念数量
     * @return
     */
    public String getSpeakNumber() {
        return sp.getString(SPEAKNUMBER, "");
    }

    /**
     * 设置登陆类型
     * @param LoginType
     */
    public void setLoginType(String LoginType) {
        editor.putString(LOGINTYPE, LoginType).commit();
    }

    /**
     * 获取登陆类型
     * @return
     */
    public String getLoginType() {
        return sp.getString(LOGINTYPE, "");
    }

    /**
     * 设置AccessToken
     * @param AccessToken
     */
    public void setAccessToken(String AccessToken) {
        // LoginOut overwrites the token with "" rather than removing the key, so getAccessToken
        // returns "" in both cases.
        editor.putString(ACCESSTOKEN, AccessToken).commit();
    }

    /**
     * 获取AccessToken
     * @return
     */
    public String getAccessToken() {
        return sp.getString(ACCESSTOKEN, "");
    }

    /**
     * 设置注册时间
     * @param RegisterTime
     */
    public void setRegisterTime(String RegisterTime) {
        editor.putString(REGISTERTIME, RegisterTime).commit();
    }

    /**
     * 获取注册时间
     * @return
     */
    public String getRegisterTime() {
        return sp.getString(REGISTERTIME, "");
    }

    /**
     * 设置第三方登陆账号
     * @param OuterAccount
     */
    public void setOuterAccount(String OuterAccount) {
        editor.putString(OUTERACCOUNT, OuterAccount).commit();
    }

    /**
     * 获取第三方登陆账号
     * @return
     */
    public String getOuterAccount() {
        return sp.getString(OUTERACCOUNT, "");
    }

    /**
     * 设置其他信息
     * @param Remark
     */
    public void setRemark(String Remark) {
        editor.putString(REMARK, Remark).commit();
    }

    /**
     * 获取其他信息
     * @return
     */
    public String getRemark() {
        return sp.getString(REMARK, "");
    }

    /**
     * 设置是否绑定了手机号码
     * @param BindTip
     */
    public void setBindTip(String BindTip) {
        // Stored as an opaque string; unlike the sex code, this class never interprets it.
        editor.putString(BINDTIP, BindTip).commit();
    }

    /**
     * 获取是否绑定了手机号码
     * @return
     */
    public String getBindTip() {
        return sp.getString(BINDTIP, "");
    }

}
