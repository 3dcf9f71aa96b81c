/*
 * The static factory builds a loading dialog with the progress_dialog theme and its layout already
 * set. The constructor is private, so every instance goes through createDialog. setMessage returns
 * the dialog so calls can be chained.
 */
package com.selrolor.tflower.lib.base.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.selrolor.tflower.lib.base.R;

/**
 * Small loading dialog: a spinner with a message line under it.
 */
public class CustomProgressDialog extends Dialog {

    private CustomProgressDialog(Context context, int theme) {
        super(context, theme);
    }

    public static CustomProgressDialog createDialog(Context context) {
        CustomProgressDialog dialog = new CustomProgressDialog(context, R.style.progress_dialog);
        dialog.setContentView(R.layout.layout_progress_dialog);
        return dialog;
    }

    public CustomProgressDialog setMessage(String strMessage) {
        // The lookup finds the message view only because createDialog set the content view first.
        TextView tvMsg = (TextView) findViewById(R.id.tv_loadingmsg);
        tvMsg.setText(strMessage);
        return this;
    }
}
