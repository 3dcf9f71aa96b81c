/*
 * Bean with one private weather string field and no accessors.
 */
package com.selrolor.tflower.app.main.bean;

public class MainInfoBean {

    private String Weather;
}
