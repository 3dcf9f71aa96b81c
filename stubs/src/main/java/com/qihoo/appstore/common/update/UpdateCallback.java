/*
 * Stand-in for the 360 update SDK's UpdateCallback (com.qihoo.appstore.common.update), written
 * from the SDK files in the app: told the answer of an update query (on the main thread).
 */
package com.qihoo.appstore.common.update;

import com.qihoo.appstore.common.product.ApkUpdateInfo;

public interface UpdateCallback {
    /** The query found nothing to handle. */
    int RESULT_NO_UPDATE = 2;

    /**
     * Called with the query's results; returns RESULT_NO_UPDATE when there is no release to
     * handle, any other value to have the first result handled by the UpdateChecker.
     */
    int onQueryResult(UpdateRequest request, Boolean[] flags);

    void onUpdateFinished(boolean hasUpdate, int result, UpdateRequest request, ApkUpdateInfo info);
}
