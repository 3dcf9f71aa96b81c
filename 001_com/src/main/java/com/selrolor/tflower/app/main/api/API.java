/*
 * Holds the server endpoint addresses that the main module's model requests, as shared constants.
 */
package com.selrolor.tflower.app.main.api;

public class API {

    public final static String UPGRADE_URL = "http://203.0.113.1:8002/api/V1_0//Version/PostVersion";

    public final static String GetAppInit_URL = "http://203.0.113.1:8002/api/V1_0//Version/GetAppInit";
}
