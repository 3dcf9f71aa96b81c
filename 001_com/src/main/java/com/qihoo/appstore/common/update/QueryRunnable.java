/*
 * Passes a query result to the task's engine only while the request still has a callback, then
 * clears that callback so the result is delivered once.
 */
package com.qihoo.appstore.common.update;

class QueryRunnable implements Runnable {
    final QueryTask task;

    QueryRunnable(QueryTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (task.engine.isRequestActive(task.request)) {
            task.engine.onQueryUpdateInfo(task.request, task.flags);
            task.request.callback = null;
        }
    }
}
