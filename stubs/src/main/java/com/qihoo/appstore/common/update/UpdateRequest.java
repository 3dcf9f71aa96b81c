/*
 * Stand-in for the 360 update SDK's UpdateRequest (com.qihoo.appstore.common.update), written
 * from the SDK files in the app: one update query for a package, its callback, and the releases
 * the store answered with.
 */
package com.qihoo.appstore.common.update;

import com.qihoo.appstore.common.product.ApkUpdateInfo;

import java.util.ArrayList;
import java.util.List;

public class UpdateRequest {
    public String packageName;
    public int requestId;
    public UpdateCallback callback;
    /** newer releases found by the query, newest first */
    public List<ApkUpdateInfo> results = new ArrayList<ApkUpdateInfo>();
}
