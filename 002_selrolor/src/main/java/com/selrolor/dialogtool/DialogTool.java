/*
 * Builds and shows AlertDialogs with custom layouts in three shapes: a single-button confirm
 * dialog, a list-selection dialog with a confirm button, and a two-button cancel/confirm dialog.
 * An initDialogTool overload must run before any show method. It stores a width derived from the
 * screen, and optionally a typeface, in static fields that every later dialog reads. Each show
 * method creates the dialog and shows it, then sizes its window, swaps in a layout and fills views
 * by id. It then binds button handlers and returns the dialog, which is already visible. Button
 * clicks dismiss the dialog and may pass the clicked view to an OnBtnClickLister callback, unless
 * a caller-supplied OnClickListener replaces that handler.
 */
package com.selrolor.dialogtool;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

/**
 * dialog 插件, 含确认、选择 类型
 */

public class DialogTool {

    /**
     * Screen width in pixels, taken at the last initDialogTool call. It is used only to derive
     * dialogWidth and is not read again if the display later changes.
     */
    private static int screenWidth = 0;
    /**
     * Width requested for every dialog window. It stays 0 until an initDialogTool overload runs,
     * so init must come before any show method. Changing it affects only dialogs shown afterwards.
     */
    private static int dialogWidth = 0;
    /**
     * Fraction of the screen width given to dialogs; for example, 0.8 of a 1080-pixel screen gives
     * 864 pixels.
     */
    private static double SCALE_SIZE = 0.8;
    /**
     * Optional font, stored only by the two-argument init; null leaves views with their layout
     * fonts. Only the callback-only showResureDialog and the three showNormalDialog overloads
     * apply it.
     */
    private static Typeface typeFace = null;

    /**
     * Recomputes the width without touching typeFace, so a typeface stored earlier by the other
     * overload stays in effect.
     */
    public static void initDialogTool(Context context){
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // The int cast truncates: a 1081-pixel screen gives 864.8, which is stored as 864.
        dialogWidth = (int)(screenWidth * SCALE_SIZE);
    }

    /**
     * Same width computation as the one-argument form, plus storing the font; passing null clears
     * a previously stored typeface.
     */
    public static void initDialogTool(Context context, Typeface cusTypeFace){
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        dialogWidth = (int)(screenWidth * SCALE_SIZE);
        typeFace = cusTypeFace;
    }

    /**
     * 确认 dialog
     */
    public static Dialog showResureDialog(Context context, String title){
        // Simplest confirm dialog: the title plus one button that only dismisses. There is no
        // callback, and the button keeps the label its layout defines.
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        // Not cancelable, so a back press or an outside touch will not close it; the button or
        // dismiss() on the returned dialog are the only ways to close it.
        dialog.setCancelable(false);
        // show() runs before the window is sized and given content, so the layout set below
        // replaces what the builder installed and the size applies to the live window.
        dialog.show();
        Window window = dialog.getWindow();
        // Width comes from the shared dialogWidth; height wraps whatever the layout needs.
        window.setLayout(dialogWidth, LayoutParams.WRAP_CONTENT);
        // 设置窗口内容(前面一定要先setContentView，否则布局所定义的内容不会显示到界面上)
        window.setContentView(R.layout.alert_resure_dialog_layout);
        TextView tv_dialog_title = (TextView) window.findViewById(R.id.tv_dialog_title);
        tv_dialog_title.setText(title);
        Button btn_dialog_ok = (Button) window.findViewById(R.id.btn_dialog_ok);


        // 为按钮绑定事件
        btn_dialog_ok.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        return dialog;
    }

    /**
     * Same as the two-argument confirm dialog, but the caller can relabel the button.
     */
    public static Dialog showResureDialog(Context context, String title, String resureStr){
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setLayout(dialogWidth, LayoutParams.WRAP_CONTENT);
        // 设置窗口内容(前面一定要先setContentView，否则布局所定义的内容不会显示到界面上)
        window.setContentView(R.layout.alert_resure_dialog_layout);
        TextView tv_dialog_title = (TextView) window.findViewById(R.id.tv_dialog_title);
        tv_dialog_title.setText(title);
        Button btn_dialog_ok = (Button) window.findViewById(R.id.btn_dialog_ok);
        // A null or empty resureStr keeps the layout's own button label; only non-empty text
        // replaces it.
        if(!TextUtils.isEmpty(resureStr)){
            btn_dialog_ok.setText(resureStr);
        }

        // 为按钮绑定事件
        btn_dialog_ok.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        return dialog;
    }

    /**
     * Confirm dialog that reports the click to a callback; among the showResureDialog overloads,
     * only this one applies the stored typeface.
     */
    public static Dialog showResureDialog(Context context, String title, final OnBtnClickLister lister){
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setLayout(dialogWidth, LayoutParams.WRAP_CONTENT);
        // 设置窗口内容(前面一定要先setContentView，否则布局所定义的内容不会显示到界面上)
        window.setContentView(R.layout.alert_resure_dialog_layout);
        TextView tv_dialog_title = (TextView) window.findViewById(R.id.tv_dialog_title);
        tv_dialog_title.setText(title);
        Button btn_dialog_ok = (Button) window.findViewById(R.id.btn_dialog_ok);
        // The font is applied only when one was stored by initDialogTool(Context, Typeface);
        // otherwise the layout's fonts stay.
        if(typeFace!=null){
            if(tv_dialog_title!=null){
                tv_dialog_title.setTypeface(typeFace);
            }
            if(btn_dialog_ok!=null){
                btn_dialog_ok.setTypeface(typeFace);
            }
        }
        // 为按钮绑定事件
        btn_dialog_ok.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                // The dialog is dismissed before the callback runs, so the callback can open
                // another dialog without this one still on screen.
                dialog.dismiss();
                if (lister != null) {
                    lister.onBtnClick(v);
                }
            }
        });

        return dialog;
    }

    /**
     * Adds an optional message line to the confirm dialog, with no callback.
     */
    public static Dialog showResureDialog(Context context, String title, String msg, String resureStr){
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setLayout(dialogWidth, LayoutParams.WRAP_CONTENT);
        // 设置窗口内容(前面一定要先setContentView，否则布局所定义的内容不会显示到界面上)
        window.setContentView(R.layout.alert_resure_dialog_layout);
        TextView tv_dialog_title = (TextView) window.findViewById(R.id.tv_dialog_title);
        tv_dialog_title.setText(title);
        // tv_dialog_msg is made visible and filled only for a non-empty msg; for null or empty msg
        // its visibility is left as the layout defines it.
        if(!TextUtils.isEmpty(msg)){
            TextView tv_dialog_msg = (TextView) window.findViewById(R.id.tv_dialog_msg);
            tv_dialog_msg.setVisibility(View.VISIBLE);
            tv_dialog_msg.setText(msg);
        }
        Button btn_dialog_ok = (Button) window.findViewById(R.id.btn_dialog_ok);
        if(!TextUtils.isEmpty(resureStr)){
            btn_dialog_ok.setText(resureStr);
        }

        // 为按钮绑定事件
        btn_dialog_ok.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        return dialog;
    }

    /**
     * Confirm dialog with both a custom label and a callback; it does not apply the stored
     * typeface.
     */
    public static Dialog showResureDialog(Context context, String title, String resureStr,
                                               final OnBtnClickLister clickListener){
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setLayout(dialogWidth, LayoutParams.WRAP_CONTENT);
        // 设置窗口内容(前面一定要先setContentView，否则布局所定义的内容不会显示到界面上)
        window.setContentView(R.layout.alert_resure_dialog_layout);
        TextView tv_dialog_title = (TextView) window.findViewById(R.id.tv_dialog_title);
        tv_dialog_title.setText(title);
        Button btn_dialog_ok = (Button) window.findViewById(R.id.btn_dialog_ok);
        if(!TextUtils.isEmpty(resureStr)){
            btn_dialog_ok.setText(resureStr);
        }

        // 为按钮绑定事件
        btn_dialog_ok.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // Dismissing first means a null clickListener still closes the dialog normally.
                dialog.dismiss();
                if(clickListener != null){
                    clickListener.onBtnClick(v);
                }
            }
        });

        return dialog;
    }

    /**
     * The only confirm variant whose cancelability the caller chooses.
     */
    public static Dialog showResureDialog(Context context, String title, String resureStr, boolean canCancle,
                                               final OnBtnClickLister clickListener){
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        // With canCancle true, a back press closes the dialog without running clickListener,
        // because only the button's handler calls it.
        dialog.setCancelable(canCancle);
        dialog.show();
        Window window = dialog.getWindow();
        window.setLayout(dialogWidth, LayoutParams.WRAP_CONTENT);
        // 设置窗口内容(前面一定要先setContentView，否则布局所定义的内容不会显示到界面上)
        window.setContentView(R.layout.alert_resure_dialog_layout);
        TextView tv_dialog_title = (TextView) window.findViewById(R.id.tv_dialog_title);
        tv_dialog_title.setText(title);
        Button btn_dialog_ok = (Button) window.findViewById(R.id.btn_dialog_ok);
        if(!TextUtils.isEmpty(resureStr)){
            btn_dialog_ok.setText(resureStr);
        }

        // 为按钮绑定事件
        btn_dialog_ok.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                if (clickListener != null) {
                    clickListener.onBtnClick(v);
                }
            }
        });

        return dialog;
    }

    /**
     * Confirm dialog where the caller may take over the button's click handling completely.
     */
    public static Dialog showResureDialog(Context context, String title, String msg, String resureStr,
                                               OnClickListener listener){
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setLayout(dialogWidth, LayoutParams.WRAP_CONTENT);
        // 设置窗口内容(前面一定要先setContentView，否则布局所定义的内容不会显示到界面上)
        window.setContentView(R.layout.alert_resure_dialog_layout);
        TextView tv_dialog_title = (TextView) window.findViewById(R.id.tv_dialog_title);
        tv_dialog_title.setText(title);
        if(!TextUtils.isEmpty(msg)){
            TextView tv_dialog_msg = (TextView) window.findViewById(R.id.tv_dialog_msg);
            tv_dialog_msg.setVisibility(View.VISIBLE);
            tv_dialog_msg.setText(msg);
        }
        Button btn_dialog_ok = (Button) window.findViewById(R.id.btn_dialog_ok);
        if(!TextUtils.isEmpty(resureStr)){
            btn_dialog_ok.setText(resureStr);
        }
        // 为按钮绑定事件
        if(listener!=null){
            btn_dialog_ok.setOnClickListener(listener);
        }else{
            // Without a listener, the button falls back to a plain dismiss.
            btn_dialog_ok.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }

        return dialog;
    }

    /**
     * 选择 dialog
     */
    public static Dialog showSelectDialog(Context context, String title, String resureStr, BaseAdapter adapter
            , AdapterView.OnItemClickListener itemClickListener, final OnBtnClickLister clickListener) {

        // Selection dialog: a list backed by the caller's adapter above a confirm button, which
        // closes the dialog and then calls clickListener.
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setLayout(dialogWidth, LayoutParams.WRAP_CONTENT);
        // 设置窗口内容(前面一定要先setContentView，否则布局所定义的内容不会显示到界面上)
        window.setContentView(R.layout.alert_select_dialog_layout);
        TextView tv_dialog_title = (TextView) window.findViewById(R.id.tv_dialog_title);
        // Unlike the confirm dialogs, the title is set only when non-empty, so a null or empty
        // title keeps the layout's default text.
        if (!TextUtils.isEmpty(title)) {
            tv_dialog_title.setText(title);
        }
        // With a null adapter the list is left unset and itemClickListener is ignored, since it is
        // bound only inside this branch.
        if (adapter != null) {
            ListView lv_slect = (ListView) window.findViewById(R.id.lv_slect);
            lv_slect.setAdapter(adapter);
            if (itemClickListener != null) {
                // Item clicks go straight to the caller and do not dismiss the dialog; only the
                // button closes it.
                lv_slect.setOnItemClickListener(itemClickListener);
            }
        }
        Button btn_dialog_ok = (Button) window.findViewById(R.id.btn_dialog_ok);
        if (!TextUtils.isEmpty(resureStr)) {
            btn_dialog_ok.setText(resureStr);
        }
        // 为按钮绑定事件
        btn_dialog_ok.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                dialog.dismiss();
                if (clickListener != null) {
                    clickListener.onBtnClick(v);
                }
            }
        });

        return dialog;
    }

    /**
     * 选择 dialog
     */
    public static AlertDialog showSelectDialog(Context context, String title, String msg, String resureStr
            , BaseAdapter adapter, AdapterView.OnItemClickListener itemClickListener, final OnBtnClickLister clickListener) {

        // Same selection dialog with an optional message line, returned as AlertDialog rather than
        // Dialog.
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setLayout(dialogWidth, LayoutParams.WRAP_CONTENT);
        // 设置窗口内容(前面一定要先setContentView，否则布局所定义的内容不会显示到界面上)
        window.setContentView(R.layout.alert_select_dialog_layout);
        // The list is bound before the title here; since each view is looked up independently in
        // the same content, the order does not change the result.
        if (adapter != null) {
            ListView lv_slect = (ListView) window.findViewById(R.id.lv_slect);
            lv_slect.setAdapter(adapter);
            if (itemClickListener != null) {
                lv_slect.setOnItemClickListener(itemClickListener);
            }
        }
        TextView tv_dialog_title = (TextView) window.findViewById(R.id.tv_dialog_title);
        if (!TextUtils.isEmpty(title)) {
            tv_dialog_title.setText(title);
        }
        // The message shows only for non-empty msg, as in the confirm variant.
        if (!TextUtils.isEmpty(msg)) {
            TextView tv_dialog_msg = (TextView) window.findViewById(R.id.tv_dialog_msg);
            tv_dialog_msg.setVisibility(View.VISIBLE);
            tv_dialog_msg.setText(msg);
        }
        Button btn_dialog_ok = (Button) window.findViewById(R.id.btn_dialog_ok);
        if (!TextUtils.isEmpty(resureStr)) {
            btn_dialog_ok.setText(resureStr);
        }
        // 为按钮绑定事件
        btn_dialog_ok.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                dialog.dismiss();
                if (clickListener != null) {
                    clickListener.onBtnClick(v);
                }
            }
        });

        return dialog;
    }

    /**
     * 显示提示/确认dialog
     */
    public static Dialog showNormalDialog(Context context, String title, final OnBtnClickLister listener) {
        // Two-button dialog with no setCancelable call, so it keeps AlertDialog's default of being
        // cancelable. A back press or outside touch closes it without calling listener.
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setLayout(dialogWidth, LayoutParams.WRAP_CONTENT);
        // 设置窗口内容(前面一定要先setContentView，否则布局所定义的内容不会显示到界面上)
        window.setContentView(R.layout.alert_dialog_layout);
        TextView tv_dialog_title = (TextView) window.findViewById(R.id.tv_dialog_title);
        tv_dialog_title.setText(title);
        // Both buttons come from the two-button layout, unlike the single-button layouts used
        // above.
        Button btn_dialog_cancle = (Button) window.findViewById(R.id.btn_dialog_cancle);
        Button btn_dialog_ok = (Button) window.findViewById(R.id.btn_dialog_ok);
        if(typeFace!=null){
            if(tv_dialog_title!=null){
                tv_dialog_title.setTypeface(typeFace);
            }
            if(btn_dialog_ok!=null){
                btn_dialog_ok.setTypeface(typeFace);
            }
            if(btn_dialog_cancle!=null){
                btn_dialog_cancle.setTypeface(typeFace);
            }
        }
        // 为按钮绑定事件
        btn_dialog_cancle.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btn_dialog_ok.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                // Here the callback runs before dismiss, the reverse of the confirm dialogs. The
                // dialog is still showing while the callback runs, and if the callback throws,
                // dismiss is not reached.
                if (listener != null) {
                    listener.onBtnClick(view);
                }
                dialog.dismiss();
            }
        });

        return dialog;
    }

    /**
     * Adds a custom confirm label; the cancel button keeps its layout label.
     */
    public static Dialog showNormalDialog(Context context, String title, String resureStr, final OnBtnClickLister listener) {
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setLayout(dialogWidth, LayoutParams.WRAP_CONTENT);
        // 设置窗口内容(前面一定要先setContentView，否则布局所定义的内容不会显示到界面上)
        window.setContentView(R.layout.alert_dialog_layout);
        TextView tv_dialog_title = (TextView) window.findViewById(R.id.tv_dialog_title);
        tv_dialog_title.setText(title);
        Button btn_dialog_cancle = (Button) window.findViewById(R.id.btn_dialog_cancle);
        Button btn_dialog_ok = (Button) window.findViewById(R.id.btn_dialog_ok);
        if(!TextUtils.isEmpty(resureStr)){
            btn_dialog_ok.setText(resureStr);
        }
        if(typeFace!=null){
            if(tv_dialog_title!=null){
                tv_dialog_title.setTypeface(typeFace);
            }
            if(btn_dialog_ok!=null){
                btn_dialog_ok.setTypeface(typeFace);
            }
            if(btn_dialog_cancle!=null){
                btn_dialog_cancle.setTypeface(typeFace);
            }
        }
        // 为按钮绑定事件
        btn_dialog_cancle.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btn_dialog_ok.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onBtnClick(view);
                }
                dialog.dismiss();
            }
        });

        return dialog;
    }

    /**
     * Full two-button variant: optional message plus optional labels for both buttons, each
     * applied only when non-empty.
     */
    public static Dialog showNormalDialog(Context context, String title, String msg, String cancelStr, String resureStr, final OnBtnClickLister listener) {
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setLayout(dialogWidth, LayoutParams.WRAP_CONTENT);
        // 设置窗口内容(前面一定要先setContentView，否则布局所定义的内容不会显示到界面上)
        window.setContentView(R.layout.alert_dialog_layout);
        TextView tv_dialog_title = (TextView) window.findViewById(R.id.tv_dialog_title);
        tv_dialog_title.setText(title);
        if(!TextUtils.isEmpty(msg)){
            TextView tv_dialog_msg = (TextView) window.findViewById(R.id.tv_dialog_msg);
            tv_dialog_msg.setVisibility(View.VISIBLE);
            tv_dialog_msg.setText(msg);
        }
        Button btn_dialog_cancle = (Button) window.findViewById(R.id.btn_dialog_cancle);
        // An empty cancelStr keeps the layout's cancel label, mirroring how resureStr is handled
        // for the confirm button.
        if(!TextUtils.isEmpty(cancelStr)){
            btn_dialog_cancle.setText(cancelStr);
        }
        Button btn_dialog_ok = (Button) window.findViewById(R.id.btn_dialog_ok);
        if(!TextUtils.isEmpty(resureStr)){
            btn_dialog_ok.setText(resureStr);
        }
        // Both buttons and the title get the stored font, while the message line keeps its layout
        // font.
        if(typeFace!=null){
            if(tv_dialog_title!=null){
                tv_dialog_title.setTypeface(typeFace);
            }
            if(btn_dialog_ok!=null){
                btn_dialog_ok.setTypeface(typeFace);
            }
            if(btn_dialog_cancle!=null){
                btn_dialog_cancle.setTypeface(typeFace);
            }
        }
        // 为按钮绑定事件
        btn_dialog_cancle.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btn_dialog_ok.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onBtnClick(view);
                }
                dialog.dismiss();
            }
        });

        return dialog;
    }


    /**
     * Callback for a confirm button; it receives the clicked button's view and is called only from
     * that button's handler, never on cancel.
     */
    public interface OnBtnClickLister {
        void onBtnClick(View view);
    }
}
