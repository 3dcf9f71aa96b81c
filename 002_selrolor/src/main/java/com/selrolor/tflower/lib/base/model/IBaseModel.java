package com.selrolor.tflower.lib.base.model;

/**
 * Base of every model. cancle() drops the model's pending requests.
 */
public interface IBaseModel {

    void cancle();
}
