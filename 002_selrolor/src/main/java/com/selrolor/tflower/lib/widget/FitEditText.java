/*
 * The constructor registers one internal TextWatcher that forwards all three callbacks to a single
 * optional listener, with this field added as the first argument. There is one listener slot.
 * Setting a new listener replaces the old one, and null silences the callbacks.
 */
package com.selrolor.tflower.lib.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * EditText whose text watcher also passes the field, so one listener can serve many fields.
 */
public class FitEditText extends EditText {

    /**
     * Null until set, and checked before every forward because it can be cleared at any time.
     */
    private OnTextChangeListener onTextChangeListener;

    public interface OnTextChangeListener {
        void beforeTextChanged(EditText editText, CharSequence s, int start, int count, int after);

        void onTextChanged(EditText editText, CharSequence s, int start, int before, int count);

        void afterTextChanged(EditText editText, Editable s);
    }

    public FitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The superclass constructor applies any text from the layout before this watcher exists,
        // and the listener is still null at that point, so that initial text is never reported.
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (onTextChangeListener != null) {
                    // Passing FitEditText.this lets one shared listener tell which field changed.
                    onTextChangeListener.beforeTextChanged(FitEditText.this, s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (onTextChangeListener != null) {
                    onTextChangeListener.onTextChanged(FitEditText.this, s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onTextChangeListener != null) {
                    onTextChangeListener.afterTextChanged(FitEditText.this, s);
                }
            }
        });
    }

    /**
     * Replaces any earlier listener. Callbacks already in progress are unaffected.
     */
    public void setOnTextChangeListener(OnTextChangeListener onTextChangeListener) {
        this.onTextChangeListener = onTextChangeListener;
    }
}
