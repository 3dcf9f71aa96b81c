/*
 * Stand-in for baoyz's SwipeMenuListView library's SwipeMenuCreator
 * (com.baoyz.swipemenulistview), written from the app's callers: fills a row's menu.
 */
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
