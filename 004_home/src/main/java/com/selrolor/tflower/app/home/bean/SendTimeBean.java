/*
 * Pairs a flower sending time with a callback time, both kept as strings;
 * SingleFlowerOrderResureBean holds a list of these as its send times.
 */
package com.selrolor.tflower.app.home.bean;

public class SendTimeBean {
    private String SendFlowerTime;
    private String CallbackTime ;

    public String getSendFlowerTime() {
        return SendFlowerTime;
    }

    public void setSendFlowerTime(String sendFlowerTime) {
        SendFlowerTime = sendFlowerTime;
    }

    public String getCallbackTime() {
        return CallbackTime;
    }

    public void setCallbackTime(String callbackTime) {
        CallbackTime = callbackTime;
    }
}
