/*
 * Serializable record for one coupon, holding its number, title, description and validity term,
 * all as strings. CunponModelImpl fills a list of these by parsing the card info reply, and
 * CunponAdapter reads them to fill each row.
 */
package com.selrolor.tflower.app.mine.bean;

import java.io.Serializable;

/**
 * The type Cunpon.
 */
public class CunponBean implements Serializable {

    private String Number;//券号

    private String Titile;//标题

    private String Describe;//描述

    private String Term;//有效期

    public String getNumber() {
        return Number;
    }

    public void setNumber(String number) {
        Number = number;
    }

    public String getTitile() {
        return Titile;
    }

    public void setTitile(String titile) {
        Titile = titile;
    }

    public String getDescribe() {
        return Describe;
    }

    public void setDescribe(String describe) {
        Describe = describe;
    }

    public String getTerm() {
        return Term;
    }

    public void setTerm(String term) {
        Term = term;
    }

}
