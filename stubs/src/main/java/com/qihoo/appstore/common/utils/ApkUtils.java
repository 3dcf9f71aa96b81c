/*
 * Stand-in for the 360 update SDK's ApkUtils (com.qihoo.appstore.common.utils), written from the
 * SDK files in the app: the MD5 of an installed package's file.
 */
package com.qihoo.appstore.common.utils;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

public class ApkUtils {

    /** Hex MD5 of the package's file; "" when it is not installed or cannot be read. */
    public static String getApkMd5(Context context, String packageName) {
        PackageInfo info = PackageUtils.getPackageInfo(context, packageName);
        if (info == null || info.applicationInfo == null || info.applicationInfo.sourceDir == null) {
            return "";
        }
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            InputStream in = new FileInputStream(info.applicationInfo.sourceDir);
            try {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    md5.update(buf, 0, n);
                }
            } finally {
                in.close();
            }
            return String.format("%032x", new BigInteger(1, md5.digest()));
        } catch (Exception e) {
            return "";
        }
    }
}
