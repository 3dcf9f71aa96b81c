/*
 * Home display settings contract: one call delivers the loaded settings, and another reports that
 * saving succeeded.
 */
package com.selrolor.tflower.app.employeemanage.view;

import com.selrolor.tflower.app.employeemanage.bean.HomeDisplayBean;
import com.selrolor.tflower.lib.base.view.IBaseView;

public interface IHomeDisplayView extends IBaseView {
    void showHomeDisplayList(HomeDisplayBean homeDisplayBean);

    void saveHomeDisplaySuccess();

}
