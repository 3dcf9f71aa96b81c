package com.selrolor.tflower.lib.base.view;

/**
 * Progress callbacks shared by the views.
 */
public interface IBaseView {

    void showProgress();

    void hiddenProgress();
}
