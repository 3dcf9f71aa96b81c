package com.selrolor.tflower.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView placed in layouts by this class name.
 */
public class FitTextView extends TextView {

    public FitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
