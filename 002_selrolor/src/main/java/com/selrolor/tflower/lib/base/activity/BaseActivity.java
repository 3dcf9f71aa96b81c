/*
 * Base screen that inflates the subclass layout, binds the shared title-bar views and then runs a
 * fixed setup order: initBefore, initView, addListener, onCreatePresenter, initData, and finally
 * the sliding menu's behind view. A background bitmap decoded from a resource id is kept in static
 * fields, so pages created later reuse it, and the id is saved in shared preferences so it can be
 * restored when the static fields are empty. onDestroy cancels the presenter, dismisses the
 * progress dialog and drops view references, while onResume and onPause report page start and end
 * to the analytics agent.
 */
package com.selrolor.tflower.lib.base.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;
import com.selrolor.tflower.lib.base.R;
import com.selrolor.tflower.lib.base.app.BaseApplication;
import com.selrolor.tflower.lib.base.presenter.IBasePresenter;
import com.selrolor.tflower.lib.base.util.LogUtil;
import com.selrolor.tflower.lib.base.util.UIUtils;
import com.selrolor.tflower.lib.base.widget.CustomProgressDialog;
import com.umeng.analytics.MobclickAgent;

import net.wequick.small.Small;

public abstract class BaseActivity<P extends IBasePresenter> extends SlidingFragmentActivity {

    protected View rootView;

    public ImageView iv_back;

    public LinearLayout ll_back;
    public TextView tv_back;
    public TextView tv_title;
    public TextView tv_ope;
    public ImageView iv_ope;

    protected LayoutInflater inflater;
    private static Bitmap backgroundBitmap;
    private static BitmapDrawable backgroundBitmapDrawable;
    public long disMills;
    private boolean isOpenSliding;
    public P basePresenter;
    private CustomProgressDialog progressDialog = null;
    private Drawable drawable = UIUtils.getDrawable(R.mipmap.ic_comfrom);
    public Activity currActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView below; requesting one after
        // content is set makes Android throw.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Added here and removed in onDestroy, so the list holds each activity from creation until
        // destruction.
        BaseApplication.unDestroyActivityList.add(this);
        disMills = System.currentTimeMillis();
        currActivity = this;
        inflater = this.getLayoutInflater();
        // getLayoutId is called before any subclass hook runs, so it must not depend on state set
        // in initView or later.
        rootView = inflater.inflate(getLayoutId(), null);
        setContentView(rootView);
        // These ids are looked up in the subclass layout and are null when absent, so layouts used
        // with showBackBtn, setTitle or setModify must contain them.
        iv_back = getView(R.id.iv_back);
        tv_back = getView(R.id.tv_back);
        tv_title = getView(R.id.tv_title);
        tv_ope = getView(R.id.tv_ope);
        iv_ope = getView(R.id.iv_ope);
        ll_back = getView(R.id.ll_back);

        // Once any page has decoded a background, later pages reuse that static drawable directly.
        // The saved id is read only when none exists yet in this process, with -1 meaning nothing
        // was saved.
        if (BaseActivity.backgroundBitmapDrawable != null)
            rootView.setBackgroundDrawable(BaseActivity.backgroundBitmapDrawable);
        else {
            // 尝试从配置文件获取上次的背景
            int bg = Small.getSharedPreferences().getInt("activity_background_res_id_key", -1);
            if (bg > -1) {
                parseBackgroundBitmapAndSet(bg);
            }
        }

        // init runs after the views are bound, so subclass hooks can use rootView and the
        // title-bar fields.
        init();
    }

    /**
     * 解析资源id并设置背景
     *
     * @param resId
     */
    private void parseBackgroundBitmapAndSet(int resId) {
        // Only the newest decoded background bitmap is kept here; the previous one is replaced, not
        // recycled, because pages created earlier still draw it.
        BaseActivity.backgroundBitmap = BitmapFactory.decodeResource(getApplicationContext().getResources(), resId);
        // If the decode yields null, this page gets no new background, and after setBackground has
        // cleared the static drawable, new pages get none either.
        if (BaseActivity.backgroundBitmap != null) {
            BaseActivity.backgroundBitmapDrawable = new BitmapDrawable(BaseActivity.backgroundBitmap);
            rootView.setBackgroundDrawable(BaseActivity.backgroundBitmapDrawable);
        }
    }


    /**
     * 设置背景
     *
     * @param drawableId R.drawable.id
     */
    public void setBackground(int drawableId) {
        // 将背景id存储到配置文件
        Small.getSharedPreferences().edit().putInt("activity_background_res_id_key", drawableId).commit();
        // 清空之前的背景
        if (backgroundBitmapDrawable != null) {
            BaseActivity.backgroundBitmapDrawable = null;
        }
        // Only this page's root view changes now. Pages already open keep the old drawable, and
        // pages created later pick up the new static one.
        parseBackgroundBitmapAndSet(drawableId);
    }

    public void showBackBtn() {
        ll_back.setVisibility(View.VISIBLE);
    }

    public void hiddenBackBtn() {
        // INVISIBLE keeps the back area's space in the layout, unlike GONE.
        ll_back.setVisibility(View.INVISIBLE);
    }

    public void setTitle(String text) {
        tv_title.setText(text);
    }

    @Override
    public void setTitle(@StringRes int resId) {
        tv_title.setText(resId);
    }

    private void init() {
        initBefore();
        this.initView();
        this.addListener();
        basePresenter = this.onCreatePresenter();
        this.initData();
        // The behind view is set only after initData, once subclass setup has finished.
        setBehindContentView(R.layout.left_menu_frame);
        // isOpenSliding is read only here. setOpenSliding therefore takes effect only when called
        // from initBefore or another hook above; later calls leave the touch mode unchanged.
        getSlidingMenu().setTouchModeAbove(isOpenSliding ? SlidingMenu.TOUCHMODE_MARGIN : SlidingMenu.TOUCHMODE_NONE);
    }

    public void setOpenSliding(boolean isOpenSliding) {
        this.isOpenSliding = isOpenSliding;
    }

    /**
     * Empty hook that runs first in init, before the subclass builds its views.
     */
    public void initBefore() {
    }

    /**
     * 设置模式
     *
     * @param isModify 编辑模式 还是 查看模式
     */
    public void setModify(boolean isModify) {
        if (isModify) {
            iv_back.setImageResource(R.mipmap.ic_cancel);
            tv_back.setText("取消");
            tv_ope.setText("保存");
            // setCompoundDrawables draws with the drawable's own bounds, so they must be set first
            // or the icon has zero size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_ope.setCompoundDrawables(drawable, null, null, null);
            tv_ope.setCompoundDrawablePadding(UIUtils.dip2px(5));
            tv_ope.setVisibility(View.VISIBLE);
        } else {
            iv_back.setImageResource(R.mipmap.ic_back_black);
            tv_back.setText("返回");
            // The save icon set in edit mode stays attached to tv_ope, so switching back to edit
            // mode sets it again.
            tv_ope.setVisibility(View.GONE);
        }
    }

    protected abstract P onCreatePresenter();

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void addListener();

    protected abstract void initData();

    private void supportImmersion() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

    @SuppressWarnings("unchecked")
    protected <A extends View> A getView(int id) {
        return (A) findViewById(id);
    }

    @Override
    protected void onDestroy() {
        BaseApplication.unDestroyActivityList.remove(this);
        if (basePresenter != null) {
            // The presenter is cancelled and released before the views are cleared below.
            basePresenter.cancle();
            basePresenter = null;
        }
        // Dismissed before super.onDestroy so the dialog does not outlive its window.
        hiddenProgressDialog();

        // disMills changes meaning here, from creation time in milliseconds to lifetime in whole
        // seconds. For example, created at 1000000 ms and destroyed at 1065500 ms gives 65, with
        // the fraction truncated.
        disMills = (System.currentTimeMillis() - disMills) / 1000;
        // This detaches the shared static drawable from this view only; the static field keeps it
        // for other pages.
        rootView.setBackgroundResource(0);
        rootView = null;
        if (iv_back != null) {
            iv_back.setImageResource(0);
            iv_back = null;
        }
        if (tv_ope != null) {
            tv_ope.setCompoundDrawables(null, null, null, null);
            tv_ope = null;
        }

        super.onDestroy();
        System.gc();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void back(View v) {
        finish();
    }


    @Override
    protected void onResume() {
        super.onResume();
        String name = this.getClass().getSimpleName();
        LogUtil.e("activityResume="+name);
        // Pages are keyed by simple class name, so activities with the same simple name in
        // different packages report as one page.
        MobclickAgent.onPageStart(name);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        String name = this.getClass().getSimpleName();
        LogUtil.e("activityPause="+name);
        MobclickAgent.onPageEnd(name);
        MobclickAgent.onPause(this);
    }

    /**
     * 关闭键盘事件
     */
    protected void hideInputMethod() {
        View view = getCurrentFocus();
        // Does nothing when no view has focus.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 打开输入法
     */
    protected void showInputMethod() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        }
    }

    public void showProgressDialog() {
        if (progressDialog == null) {
            // The dialog is created once per activity and reused for later calls.
            progressDialog = CustomProgressDialog.createDialog(this);
            progressDialog.setMessage("");
        }
        // Shown only while the activity is not finishing, since showing a dialog on a finishing
        // activity can fail.
        if (currActivity != null && !currActivity.isFinishing()) {
            progressDialog.show();
        }
    }

    public void hiddenProgressDialog() {
        // Safe to call when the dialog was never created; onDestroy calls it unconditionally.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
