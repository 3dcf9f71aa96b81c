package com.selrolor.tflower.lib.base.constant;

/**
 * Shared values. userId and orgId are loaded from the preferences at start and change on log in
 * and log out.
 */
public class Constant {

    public static String userId = "";
    public static String orgId = "";

    /**
     * Preference keys.
     */
    public static final String USERID = "userId";
    public static final String SYS_ORGID = "sys_orgId";
    public static final String LOGIN_PHONE = "login_phone";
    public static final String LOGIN_CODE = "login_code";

    /**
     * SMS service account (placeholders, no real account).
     */
    public static final String restAPIURL = "sms.example.com";
    public static final String restAPICode = "8883";
    public static final String ACCOUNT_SID = "YOUR_ACCOUNT_SID";
    public static final String ACCOUNT_TOKEN = "YOUR_ACCOUNT_TOKEN";
    public static final String APP_ID = "YOUR_APP_ID";
    public static final String Message_ID = "1";
}
