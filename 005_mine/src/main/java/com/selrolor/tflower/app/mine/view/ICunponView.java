/*
 * Callbacks to display a CunponBean list, show or hide a progress indicator, and report a
 * successful exchange.
 */
package com.selrolor.tflower.app.mine.view;

import com.selrolor.tflower.app.mine.bean.CunponBean;

import java.util.List;

public interface ICunponView {
    void showData(List<CunponBean> list);

    void showProgress();

    void hiddenProgress();

    void exchangCunponSuccess();
}
