/*
 * Shows a customer-service page whose one text view, when tapped, opens the screen that
 * ActivityUtil.toMakeComplaints starts. There is no presenter, and initData loads nothing.
 */
package com.selrolor.tflower.app.mine;

import android.view.View;
import android.widget.TextView;

import com.selrolor.tflower.app.mine.util.ActivityUtil;
import com.selrolor.tflower.lib.base.fragment.BaseFragment;
import com.selrolor.tflower.lib.base.presenter.IBasePresenter;

/**
 * 客服页：一个入口，打开意见反馈界面
 */
public class CustomerFragment extends BaseFragment<IBasePresenter> implements View.OnClickListener {
    private TextView tv_to_feedback;

    protected int getLayoutId() {
        return R.layout.fragment_customer;
    }

    /**
     * addListener dereferences tv_to_feedback, so this lookup must have run before it.
     */
    public void initViews(View rootView) {
        tv_to_feedback = getView(R.id.tv_to_feedback);
    }

    public void addListener() {
        tv_to_feedback.setOnClickListener(this);
    }

    @Override
    protected IBasePresenter onCreatePresenter() {
        return null;
    }

    public void initData() {
    }

    @Override
    public void onClick(View v) {
        // A tap is ignored while the base class's mActivity is null, because the util needs an
        // activity to start from.
        if (mActivity != null) {
            ActivityUtil.toMakeComplaints(mActivity);
        }
    }
}
