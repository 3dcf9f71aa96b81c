/*
 * View contract for showing the update flag and switching tabs.
 */
package com.selrolor.tflower.app.main.view;

import com.selrolor.tflower.lib.base.view.IBaseView;

public interface IMainView extends IBaseView{

    void showUpdateCode(String isShowUpdate);

    void changeTab(int position);
}
