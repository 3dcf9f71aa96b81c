/*
 * Holds base URL constants for two HTTP API hosts.
 */
package com.selrolor.tflower.lib.base.api;

public class API {


     public static final String HOST = "http://203.0.113.10:8002/api/V1_0/";

    public static final String HOST_SELROLOR = "http://api.service.example/API/2_1/";

}
