package com.selrolor.tflower.lib.base.presenter;

/**
 * Base of every presenter. cancle() is called when the screen is destroyed.
 */
public interface IBasePresenter {

    void cancle();
}
