/*
 * Shared, mutable label arrays: two sex choices and three ID-document types, read by position.
 */
package com.selrolor.tflower.app.employeemanage.utils;

public class StringUtils {
    public static String[] sex=new String[]{"男","女"};
    public static String[] IDType=new String[]{"身份证","军官证","驾驶证"};
}
