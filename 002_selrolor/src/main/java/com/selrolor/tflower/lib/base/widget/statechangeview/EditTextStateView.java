/*
 * A single TextWatcher, added in the constructor, is the only place where the change tip is
 * updated and the listener is told. Every text change, typed or programmatic, passes through it.
 * setInitContent surrounds its own setText with isSettingInit, so loading a baseline updates the
 * tip but never notifies. Until setInitContent is called, the baseline is empty.
 */
package com.selrolor.tflower.lib.base.widget.statechangeview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrolor.tflower.lib.base.R;

/**
 * Labelled text field. It keeps the initial content; isChangeState() is true while the field
 * holds other text. Every edit tells the listener; setting the initial content does not.
 */
public class EditTextStateView extends LinearLayout {

    private TextView tv_title;
    private TextView tv_change_cotent;
    private EditText edit_input;
    /**
     * Starts empty, so an empty field reads as unchanged before any baseline is set.
     */
    private String initContent = "";
    /**
     * True only while setInitContent's own setText is running.
     */
    private boolean isSettingInit;
    private OnConetentChangeListener conetentChangeListener;

    public interface OnConetentChangeListener {
        void onContentChange(EditTextStateView editTextStateView, boolean isChangeState, String content);
    }

    public EditTextStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        inflate(context, R.layout.layout_edittext_state_change, this);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_change_cotent = (TextView) findViewById(R.id.tv_change_cotent);
        edit_input = (EditText) findViewById(R.id.edit_input);
        edit_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The tip is re-checked on every change, including the one from setInitContent.
                // The whole text is compared with the baseline.
                tv_change_cotent.setVisibility(isChangeState() ? VISIBLE : GONE);
                // Text set through getEdit_input().setText also notifies, because only
                // setInitContent raises the flag.
                if (!isSettingInit && conetentChangeListener != null) {
                    conetentChangeListener.onContentChange(EditTextStateView.this, isChangeState(), s.toString());
                }
            }
        });
    }

    public TextView getTv_title() {
        return tv_title;
    }

    public EditText getEdit_input() {
        return edit_input;
    }

    public void setHint(String hint) {
        edit_input.setHint(hint);
    }

    public void setHint(int resId) {
        edit_input.setHint(resId);
    }

    /**
     * Sets the initial content and shows it in the field. Null counts as empty.
     */
    public void setInitContent(String content) {
        initContent = content == null ? "" : content;
        // setText runs the watcher synchronously, so raising the flag before it and clearing it
        // after covers exactly that one change.
        isSettingInit = true;
        edit_input.setText(initContent);
        isSettingInit = false;
        // The field now equals the baseline, so this matches what the watcher already set.
        tv_change_cotent.setVisibility(GONE);
    }

    public boolean isChangeState() {
        // Example: with a baseline of "abc", typing "abcd" gives true, and deleting back to "abc"
        // gives false again. A null baseline behaves like "" against an empty field.
        return !initContent.equals(edit_input.getText().toString());
    }

    public void setEditable(boolean editable) {
        // A disabled field blocks typing, but programmatic text changes still reach the watcher
        // and the listener.
        edit_input.setEnabled(editable);
    }

    public void setConetentChangeListener(OnConetentChangeListener conetentChangeListener) {
        this.conetentChangeListener = conetentChangeListener;
    }
}
