/*
 * Supplies the base activity's hooks with a zero layout id, a null presenter, and empty view,
 * listener and data steps.
 */
package com.selrolor.tflower.app.mine;

import com.selrolor.tflower.lib.base.activity.BaseActivity;
import com.selrolor.tflower.lib.base.presenter.IBasePresenter;

public class MainActivity extends BaseActivity {
    protected int getLayoutId() {
        return 0;
    }

    protected void initView() {

    }

    protected void addListener() {

    }

    @Override
    protected IBasePresenter onCreatePresenter() {
        return null;
    }

    protected void initData() {

    }
}
