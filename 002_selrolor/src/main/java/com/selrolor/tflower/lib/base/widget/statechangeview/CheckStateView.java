/*
 * A title, a checkbox and a tips text that is visible only when showTips is set and the checkbox
 * differs from initState. refreshTips is re-run after every path that can change either value.
 * setInitState and setCheck update the tips silently. Only a click on the checkbox itself reaches
 * the listener.
 */
package com.selrolor.tflower.lib.base.widget.statechangeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrolor.tflower.lib.base.R;

/**
 * Switch row with a title. It keeps the initial state; isChangeState() is true while the switch
 * differs from it. Only a user toggle tells the listener, with that changed flag.
 */
public class CheckStateView extends LinearLayout {

    private TextView tv_title;
    private TextView tv_save_tips;
    private CheckBox cbox;
    /**
     * False until setInitState is called, so a checked box counts as changed before then.
     */
    private boolean initState;
    private boolean showTips = true;
    private OnStateChangeListener onStateChangeListener;

    public interface OnStateChangeListener {
        void onStateChange(CheckStateView checkStateView, boolean isChangeState);
    }

    public CheckStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        inflate(context, R.layout.layout_check_state_change, this);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_save_tips = (TextView) findViewById(R.id.tv_save_tips);
        cbox = (CheckBox) findViewById(R.id.cbox);
        // A click listener is used instead of a checked-change listener, so the programmatic
        // setChecked calls below never notify. The click arrives after the checkbox has toggled,
        // so isChangeState already sees the new value.
        cbox.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshTips();
                if (onStateChangeListener != null) {
                    onStateChangeListener.onStateChange(CheckStateView.this, isChangeState());
                }
            }
        });
    }

    public TextView getTv_title() {
        return tv_title;
    }

    /**
     * Sets the initial state and shows it.
     */
    public void setInitState(boolean initState) {
        // The baseline is stored before the checkbox is set, so refreshTips compares against the
        // new baseline and always hides the tip.
        this.initState = initState;
        cbox.setChecked(initState);
        refreshTips();
    }

    /**
     * Sets the current state, keeping the initial one.
     */
    public void setCheck(boolean check) {
        // Example: with an initial state of true, setCheck(false) makes isChangeState true and
        // shows the tip if tips are on. The listener is not told.
        cbox.setChecked(check);
        refreshTips();
    }

    public boolean isCheck() {
        return cbox.isChecked();
    }

    public boolean isChangeState() {
        return cbox.isChecked() != initState;
    }

    public void setEditable(boolean editable) {
        // A disabled checkbox takes no clicks, so the listener stays silent. setCheck still works.
        cbox.setEnabled(editable);
    }

    public void setShowTips(boolean showTips) {
        this.showTips = showTips;
        refreshTips();
    }

    public void setOnStateChangeListener(OnStateChangeListener onStateChangeListener) {
        this.onStateChangeListener = onStateChangeListener;
    }

    private void refreshTips() {
        // Example: showTips false keeps the tip hidden even when the state differs.
        tv_save_tips.setVisibility(showTips && isChangeState() ? VISIBLE : GONE);
    }
}
