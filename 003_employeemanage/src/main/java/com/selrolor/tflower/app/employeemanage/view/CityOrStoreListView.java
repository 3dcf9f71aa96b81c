/*
 * Contract through which a presenter hands a loaded list of city or store entries to its screen.
 */
package com.selrolor.tflower.app.employeemanage.view;

import com.selrolor.tflower.app.employeemanage.bean.CityOrStoreBean;
import com.selrolor.tflower.lib.base.view.IBaseView;

import java.util.List;

public interface CityOrStoreListView extends IBaseView {

    void showCityOrStoreListData(List<CityOrStoreBean> cityOrStoreBeanList);
}
