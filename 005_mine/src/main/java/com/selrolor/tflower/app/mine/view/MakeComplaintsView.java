/*
 * One callback, carrying no data, signalling that a feedback submission succeeded.
 */
package com.selrolor.tflower.app.mine.view;

public interface MakeComplaintsView {
    /**
     * 反馈成功
     */
    void MakeComplaintsSuccess();

}
