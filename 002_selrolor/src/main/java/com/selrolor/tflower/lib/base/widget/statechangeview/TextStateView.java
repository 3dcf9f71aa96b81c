/*
 * Keeps two strings, initContent and changeContent, and compares them to get the changed state.
 * tv_select only displays text and is never read back. A click anywhere on the row asks the
 * listener for a picker. The picked value comes back through setChangeResultContent, which shows
 * it, updates the tip and notifies the listener. The init setters reset both strings to the
 * baseline and never notify.
 */
package com.selrolor.tflower.lib.base.widget.statechangeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrolor.tflower.lib.base.R;

/**
 * Labelled "pick a value" row. A click (while editable) asks the listener to open a picker; the
 * picked value comes back through setChangeResultContent, which shows it and tells the listener.
 * isChangeState() is true while the current value differs from the initial one (null counts as
 * empty). The ...NoChangeRight setters track a value without showing it.
 */
public class TextStateView extends LinearLayout {

    private TextView tv_title;
    private TextView tv_change_tip;
    private TextView tv_select;
    private ImageView iv_arrow;
    private String initContent = "";
    /**
     * Both strings start as "", so the row reads as unchanged until a value is set.
     */
    private String changeContent = "";
    /**
     * This gates only the click. Results can still be pushed in while the row is not editable.
     */
    private boolean editable = true;
    private OnConetentChangeListener conetentChangeListener;

    public interface OnConetentChangeListener {
        void onClickSelect(TextStateView textStateView);

        void onContentChange(TextStateView textStateView, boolean isChangeState, String content, TextView tv_select);
    }

    public TextStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        inflate(context, R.layout.layout_text_state_change, this);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_change_tip = (TextView) findViewById(R.id.tv_change_tip);
        tv_select = (TextView) findViewById(R.id.tv_select);
        iv_arrow = (ImageView) findViewById(R.id.iv_arrow);
        // The click listener is on the whole row, not just on tv_select.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editable && conetentChangeListener != null) {
                    conetentChangeListener.onClickSelect(TextStateView.this);
                }
            }
        });
    }

    public TextView getTv_title() {
        return tv_title;
    }

    public TextView getTv_select() {
        return tv_select;
    }

    public ImageView getIv_arrow() {
        return iv_arrow;
    }

    public void setInitContent(String content) {
        // The normalised baseline is stored, but the raw content is shown, so a null shows as
        // empty text.
        setInitContentNoChangeRight(content);
        tv_select.setText(content);
    }

    public void setInitContentNoChangeRight(String content) {
        initContent = content == null ? "" : content;
        // The picked value is reset to the baseline, so a new init always reads as unchanged, even
        // after earlier picks.
        changeContent = initContent;
        tv_change_tip.setVisibility(GONE);
    }

    public void setChangeResultContent(String content) {
        // The text is shown first, so the listener below already finds tv_select holding the new
        // value.
        tv_select.setText(content);
        setChangeResultContentNoChangeRight(content);
    }

    public void setChangeResultContentNoChangeRight(String content) {
        // Nulls are normalised here, but the listener receives the raw content, which may be null.
        // Example: with a null baseline, picking null or "" reads as unchanged, and picking "X"
        // reads as changed.
        changeContent = content == null ? "" : content;
        tv_change_tip.setVisibility(isChangeState() ? VISIBLE : GONE);
        // The listener is told on every call, even when the value equals the previous pick.
        if (conetentChangeListener != null) {
            conetentChangeListener.onContentChange(this, isChangeState(), content, tv_select);
        }
    }

    public boolean isChangeState() {
        return !initContent.equals(changeContent);
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setConetentChangeListener(OnConetentChangeListener conetentChangeListener) {
        this.conetentChangeListener = conetentChangeListener;
    }
}
