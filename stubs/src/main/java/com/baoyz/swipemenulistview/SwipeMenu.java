/*
 * Stand-in for baoyz's SwipeMenuListView library's SwipeMenu (com.baoyz.swipemenulistview),
 * written from the app's callers: the menu items of one row, built by a SwipeMenuCreator for the
 * row's adapter view type.
 */
package com.baoyz.swipemenulistview;

import java.util.ArrayList;
import java.util.List;

public class SwipeMenu {
    private final List<SwipeMenuItem> mItems = new ArrayList<SwipeMenuItem>();
    private final int mViewType;

    public SwipeMenu(int viewType) {
        mViewType = viewType;
    }

    public void addMenuItem(SwipeMenuItem item) {
        mItems.add(item);
    }

    public List<SwipeMenuItem> getMenuItems() {
        return mItems;
    }

    public int getViewType() {
        return mViewType;
    }
}
