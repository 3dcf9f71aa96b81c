/*
 * Initialises the Baidu Map SDK at application start, passing the application context rather than
 * any activity.
 */
package com.selrolor.tflower.app.home.app;

import android.app.Application;

import com.baidu.mapapi.SDKInitializer;

public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        SDKInitializer.initialize(getApplicationContext());
    }
}
