/*
 * Stand-in for baoyz's android-ActionSheet (com.baoyz.actionsheet.ActionSheet), written from the
 * app's callers: a sheet of buttons at the bottom of the screen, one per "other" title and a
 * cancel button under them. A tap on an other button reports its index and closes the sheet; the
 * cancel button, the back key or (when allowed) a tap outside close it as cancelled.
 */
package com.baoyz.actionsheet;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * baoyz's ActionSheet is a plain Fragment that lays its own view over the activity's decor view
 * with slide animations; this stub is a DialogFragment showing a Dialog at the bottom of the
 * window, without animation.
 */
public class ActionSheet extends DialogFragment {

    public interface ActionSheetListener {
        void onDismiss(ActionSheet actionSheet, boolean isCancel);

        void onOtherButtonClick(ActionSheet actionSheet, int index);
    }

    private String mCancelButtonTitle;
    private String[] mOtherButtonTitles = new String[0];
    private boolean mCancelableOnTouchOutside;
    private ActionSheetListener mListener;
    private boolean mIsCancel = true;
    private boolean mDismissReported;

    public static Builder createBuilder(Context context, FragmentManager fragmentManager) {
        return new Builder(context, fragmentManager);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getActivity();
        float dp = context.getResources().getDisplayMetrics().density;

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (10 * dp);
        panel.setPadding(pad, pad, pad, pad);
        for (int i = 0; i < mOtherButtonTitles.length; i++) {
            final int index = i;
            Button button = createButton(context, mOtherButtonTitles[i], Color.rgb(0x1E, 0x82, 0xFF), dp);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mIsCancel = false;
                    if (mListener != null) {
                        mListener.onOtherButtonClick(ActionSheet.this, index);
                    }
                    dismiss();
                }
            });
            panel.addView(button);
        }
        Button cancel = createButton(context, mCancelButtonTitle, Color.rgb(0xE0, 0x3C, 0x3C), dp);
        ((LinearLayout.LayoutParams) cancel.getLayoutParams()).topMargin = pad;
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIsCancel = true;
                dismiss();
            }
        });
        panel.addView(cancel);

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(panel);
        dialog.setCanceledOnTouchOutside(mCancelableOnTouchOutside);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    private static Button createButton(Context context, String title, int textColor, float dp) {
        Button button = new Button(context);
        button.setText(title);
        button.setTextColor(textColor);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setAllCaps(false);
        button.setBackgroundColor(Color.WHITE);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * dp));
        params.topMargin = (int) dp;
        button.setLayoutParams(params);
        return button;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        mIsCancel = true;
        super.onCancel(dialog);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (!mDismissReported) {
            mDismissReported = true;
            if (mListener != null) {
                mListener.onDismiss(this, mIsCancel);
            }
        }
    }

    public static class Builder {
        private final FragmentManager mFragmentManager;
        private String mCancelButtonTitle;
        private String[] mOtherButtonTitles;
        private boolean mCancelableOnTouchOutside;
        private ActionSheetListener mListener;

        public Builder(Context context, FragmentManager fragmentManager) {
            mFragmentManager = fragmentManager;
        }

        public Builder setCancelButtonTitle(String title) {
            mCancelButtonTitle = title;
            return this;
        }

        public Builder setOtherButtonTitles(String... titles) {
            mOtherButtonTitles = titles;
            return this;
        }

        public Builder setCancelableOnTouchOutside(boolean cancelable) {
            mCancelableOnTouchOutside = cancelable;
            return this;
        }

        public Builder setListener(ActionSheetListener listener) {
            mListener = listener;
            return this;
        }

        public ActionSheet show() {
            ActionSheet sheet = new ActionSheet();
            sheet.mCancelButtonTitle = mCancelButtonTitle;
            sheet.mOtherButtonTitles = mOtherButtonTitles == null ? new String[0] : mOtherButtonTitles;
            sheet.mCancelableOnTouchOutside = mCancelableOnTouchOutside;
            sheet.mListener = mListener;
            sheet.show(mFragmentManager, "actionSheet");
            return sheet;
        }
    }
}
