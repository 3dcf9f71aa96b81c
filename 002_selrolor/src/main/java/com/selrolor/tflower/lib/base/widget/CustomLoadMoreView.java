package com.selrolor.tflower.lib.base.widget;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.selrolor.tflower.lib.base.R;

/**
 * Load-more row of the lists: a spinner while loading, a retry prompt on failure and an end note.
 */
public class CustomLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.layout_view_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
