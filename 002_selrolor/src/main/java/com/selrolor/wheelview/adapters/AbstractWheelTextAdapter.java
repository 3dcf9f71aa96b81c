package com.selrolor.wheelview.adapters;

import android.content.Context;

/**
 * Base for adapters whose rows are plain text.
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {

    protected Context context;

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    public abstract CharSequence getItemText(int index);
}
