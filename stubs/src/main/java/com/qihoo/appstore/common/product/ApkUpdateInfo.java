/*
 * Stand-in for the 360 update SDK's ApkUpdateInfo (com.qihoo.appstore.common.product), written
 * from the SDK files in the app: a release of a package that the app store offers.
 */
package com.qihoo.appstore.common.product;

public class ApkUpdateInfo {
    public String packageName;
    public int versionCode;
    public String versionName;
    public String downloadUrl;
}
