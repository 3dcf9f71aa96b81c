/*
 * Fields start as empty strings. A Response created with new Response(), as ResultCallBack does on
 * failure, therefore reads as an empty code, Result and Tips.
 */
package com.selrolor.tflower.lib.base.bean;

/**
 * The server's envelope: {"Code":"1","Tips":"...","Result":"<JSON text>"}.
 */
public class Response {

    private String code = "";
    private String result = "";
    private String tips = "";

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
