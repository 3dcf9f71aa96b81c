/*
 * Stand-in for the cloopen REST SDK's CCPRestSDK (com.cloopen.rest.sdk), written from the app's
 * callers: sends template SMS and voice verification codes into a local outbox instead of the
 * vendor's server. It checks the account set-up and each request, records every accepted message
 * (number, code) in the outbox that a run reads through outbox(), and answers the map the callers
 * read: "statusCode" "000000" with "data", or the stand-in's one error code "999999" with a
 * "statusMsg" that says what is wrong.
 */
package com.cloopen.rest.sdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class CCPRestSDK {

    /** One message the SDK has accepted for sending. */
    public static class Message {
        /** "sms" or "voice" */
        public final String kind;
        public final String to;
        /** the verification code: the SMS's first template value, or the voice code */
        public final String code;
        public final String sid;

        Message(String kind, String to, String code, String sid) {
            this.kind = kind;
            this.to = to;
            this.code = code;
            this.sid = sid;
        }
    }

    private static final List<Message> OUTBOX = new ArrayList<Message>();

    private String serverIP;
    private String serverPort;
    private String accountSid;
    private String accountToken;
    private String appId;

    /** Every message accepted so far, oldest first. */
    public static List<Message> outbox() {
        synchronized (OUTBOX) {
            return Collections.unmodifiableList(new ArrayList<Message>(OUTBOX));
        }
    }

    public void init(String serverIP, String serverPort) {
        this.serverIP = serverIP;
        this.serverPort = serverPort;
    }

    public void setAccount(String accountSid, String accountToken) {
        this.accountSid = accountSid;
        this.accountToken = accountToken;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public HashMap<String, Object> sendTemplateSMS(String to, String templateId, String[] datas) {
        HashMap<String, Object> error = checkSetUp();
        if (error != null) {
            return error;
        }
        if (!isNumberList(to)) {
            return error("手机号码不对，请检查后再试");
        }
        if (isEmpty(templateId)) {
            return error("没有可用的短信模板");
        }
        String code = datas == null || datas.length == 0 ? null : datas[0];
        HashMap<String, Object> data = new HashMap<String, Object>();
        for (String number : to.split(",")) {
            Message message = record("sms", number.trim(), code);
            data.put("smsMessageSid", message.sid);
        }
        data.put("dateCreated", String.valueOf(System.currentTimeMillis()));
        return success(data);
    }

    public HashMap<String, Object> voiceVerify(String verifyCode, String to, String displayNum, String playTimes,
                                               String respUrl, String lang, String userData) {
        HashMap<String, Object> error = checkSetUp();
        if (error != null) {
            return error;
        }
        if (verifyCode == null || !verifyCode.matches("[0-9A-Za-z]{4,8}")) {
            return error("验证码只能是4到8位字母或数字");
        }
        if (!isNumber(to)) {
            return error("手机号码不对，请检查后再试");
        }
        Message message = record("voice", to.trim(), verifyCode);
        HashMap<String, Object> data = new HashMap<String, Object>();
        data.put("callSid", message.sid);
        data.put("dateCreated", String.valueOf(System.currentTimeMillis()));
        return success(data);
    }

    private HashMap<String, Object> checkSetUp() {
        if (isEmpty(serverIP) || serverPort == null || !serverPort.matches("[0-9]{1,5}")
                || isEmpty(accountSid) || isEmpty(accountToken) || isEmpty(appId)) {
            return error("短信服务的地址或账号没有设置好");
        }
        return null;
    }

    private static Message record(String kind, String to, String code) {
        synchronized (OUTBOX) {
            Message message = new Message(kind, to, code, kind + "-" + (OUTBOX.size() + 1));
            OUTBOX.add(message);
            return message;
        }
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    private static boolean isNumber(String s) {
        return s != null && s.trim().matches("\\+?[0-9]{5,20}");
    }

    private static boolean isNumberList(String s) {
        if (isEmpty(s)) {
            return false;
        }
        for (String number : s.split(",")) {
            if (!isNumber(number)) {
                return false;
            }
        }
        return true;
    }

    private static HashMap<String, Object> success(HashMap<String, Object> data) {
        HashMap<String, Object> result = new HashMap<String, Object>();
        result.put("statusCode", "000000");
        result.put("data", data);
        return result;
    }

    private static HashMap<String, Object> error(String msg) {
        HashMap<String, Object> result = new HashMap<String, Object>();
        result.put("statusCode", "999999");
        result.put("statusMsg", msg);
        return result;
    }
}
