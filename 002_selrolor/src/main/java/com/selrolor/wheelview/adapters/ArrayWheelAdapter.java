/*
 * Serves an array as wheel rows. A row's text is its element's toString(), and the row count is
 * the array length.
 */
package com.selrolor.wheelview.adapters;

import android.content.Context;

/**
 * Shows the items of an array, each as its toString().
 */
public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter {

    private T[] items;

    public ArrayWheelAdapter(Context context, T[] items) {
        super(context);
        this.items = items;
    }

    @Override
    public CharSequence getItemText(int index) {
        // A negative index or one past the end gives null instead of throwing, and so does a null
        // element.
        if (index >= 0 && index < items.length) {
            T item = items[index];
            return item == null ? null : item.toString();
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }
}
