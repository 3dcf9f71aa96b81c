/*
 * Stand-in for the cloopen REST SDK's CCPRestSDK (com.cloopen.rest.sdk), written from the app's
 * callers: sends template SMS and voice verification codes into a local outbox instead of the
 * vendor's server. It checks the account set-up and each request, records every accepted message
 * (number, template, code) in the outbox that a run reads through outbox(), and answers the map
 * the callers read: "statusCode" "000000" with "data", or an error code with "statusMsg".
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
        /** the SMS template id; null for a voice code */
        public final String templateId;
        /** the verification code: the SMS's first template value, or the voice code */
        public final String code;
        /** all SMS template values; empty for a voice code */
        public final List<String> datas;
        public final String sid;

        Message(String kind, String to, String templateId, String code, List<String> datas, String sid) {
            this.kind = kind;
            this.to = to;
            this.templateId = templateId;
            this.code = code;
            this.datas = datas;
            this.sid = sid;
        }

        @Override
        public String toString() {
            return kind + " to " + to + (templateId != null ? " template " + templateId : "") + " code " + code;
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
            return error("172101", "短信接收号码为空或格式错误");
        }
        if (isEmpty(templateId)) {
            return error("172102", "短信模板ID为空");
        }
        List<String> values = new ArrayList<String>();
        if (datas != null) {
            Collections.addAll(values, datas);
        }
        String code = values.isEmpty() ? null : values.get(0);
        HashMap<String, Object> data = new HashMap<String, Object>();
        for (String number : to.split(",")) {
            Message message = record("sms", number.trim(), templateId, code, Collections.unmodifiableList(values));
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
            return error("172201", "验证码为空或格式错误");
        }
        if (!isNumber(to)) {
            return error("172202", "被叫号码为空或格式错误");
        }
        if (!isEmpty(playTimes) && !playTimes.matches("[1-3]")) {
            return error("172203", "播放次数应为1到3");
        }
        Message message = record("voice", to.trim(), null, verifyCode, Collections.<String>emptyList());
        HashMap<String, Object> data = new HashMap<String, Object>();
        data.put("callSid", message.sid);
        data.put("dateCreated", String.valueOf(System.currentTimeMillis()));
        return success(data);
    }

    private HashMap<String, Object> checkSetUp() {
        if (isEmpty(serverIP)) {
            return error("172001", "服务器地址为空");
        }
        if (serverPort == null || !serverPort.matches("[0-9]{1,5}")) {
            return error("172002", "服务器端口错误");
        }
        if (isEmpty(accountSid)) {
            return error("172003", "主帐号为空");
        }
        if (isEmpty(accountToken)) {
            return error("172004", "主帐号令牌为空");
        }
        if (isEmpty(appId)) {
            return error("172005", "应用ID为空");
        }
        return null;
    }

    private static Message record(String kind, String to, String templateId, String code, List<String> datas) {
        synchronized (OUTBOX) {
            Message message = new Message(kind, to, templateId, code, datas, kind + "-" + (OUTBOX.size() + 1));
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

    private static HashMap<String, Object> error(String code, String msg) {
        HashMap<String, Object> result = new HashMap<String, Object>();
        result.put("statusCode", code);
        result.put("statusMsg", msg);
        return result;
    }
}
