/*
 * Gives every screen fragment one lifecycle: the layout is inflated, the subclass hooks build the
 * screen and create its presenter, and the presenter is cancelled and dropped when the fragment is
 * destroyed. mActivity is only set between attach and detach.
 */
package com.selrolor.tflower.lib.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selrolor.tflower.lib.base.presenter.IBasePresenter;

/**
 * Fragments get their layout from getLayoutId(); the hooks run in the order initViews,
 * addListener, onCreatePresenter, initData while the view is created, so before the first
 * onResume.
 */
public abstract class BaseFragment<P extends IBasePresenter> extends Fragment {

    protected View rootView;
    protected Activity mActivity;
    public P basePresenter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        initViews(rootView);
        addListener();
        // The presenter is made after initViews and addListener, so on first creation those hooks
        // still see basePresenter as null.
        basePresenter = onCreatePresenter();
        initData();
        return rootView;
    }

    protected abstract int getLayoutId();

    protected abstract void initViews(View view);

    protected abstract void addListener();

    protected abstract P onCreatePresenter();

    protected abstract void initData();

    @SuppressWarnings("unchecked")
    protected <A extends View> A getView(int id) {
        // Only works once onCreateView has set rootView; before that this throws. A wrong target
        // type fails with ClassCastException at the caller's assignment.
        return (A) rootView.findViewById(id);
    }

    @Override
    public void onDestroy() {
        // onCreatePresenter may return null, so cancle() runs only when a presenter exists.
        if (basePresenter != null) {
            basePresenter.cancle();
            basePresenter = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }
}
