/*
 * A single no-argument callback that signals a finished add-or-update request.
 */
package com.selrolor.tflower.app.employeemanage.view;

import com.selrolor.tflower.lib.base.view.IBaseView;

public interface OrgJuriAddOrUpdateView extends IBaseView {
    void showOrgJuriAddOrUpdate();
}
