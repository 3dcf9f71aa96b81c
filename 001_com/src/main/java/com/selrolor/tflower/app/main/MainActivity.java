/*
 * Hosts a three-tab screen whose tab fragments are loaded from plugins through Small. It shows the
 * home tab first and switches tabs by hiding and showing fragments in one container. Between
 * initBefore and onDestroy it listens on the default EventBus so it can jump back to home. Five
 * seconds after initData it asks the presenter to load startup info, and through showUpdateCode it
 * may start upgrade checks once. Back must be pressed twice within 1.5 seconds to quit.
 */
package com.selrolor.tflower.app.main;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;

import com.qihoo.appstore.common.updatesdk.lib.UpdateHelper;
import com.selrolor.tflower.app.main.presenter.IMainInfoPresenter;
import com.selrolor.tflower.app.main.presenter.MainInfoPresenterImpl;
import com.selrolor.tflower.app.main.util.UpgradeManager;
import com.selrolor.tflower.app.main.view.IMainView;
import com.selrolor.tflower.lib.base.activity.BaseActivity;
import com.selrolor.tflower.lib.base.app.BaseApplication;
import com.selrolor.tflower.lib.base.util.UIUtils;
import com.selrolor.tflower.lib.widget.FitTextView;

import net.wequick.small.Small;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BaseActivity<IMainInfoPresenter> implements IMainView {
    private Fragment fragmentHome;
    private Fragment fragmentCustomer;
    private Fragment fragmentMine;

    /**
     * The selected state of these six views gives the tab look; changeTab clears all of them and
     * then selects one icon and text pair.
     */
    private ImageView iv_tab_home;
    private ImageView iv_tab_customer;
    private ImageView iv_tab_mime;
    private FitTextView tv_tab_home;
    private FitTextView tv_tab_customer;
    private FitTextView tv_tab_mine;

    @Override
    public void initBefore() {
        super.initBefore();
        // Pairs with unregister in onDestroy; without it onEventMainThread never receives
        // anything.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        iv_tab_home = getView(R.id.iv_tab_home);
        iv_tab_customer = getView(R.id.iv_tab_customer);
        iv_tab_mime = getView(R.id.iv_tab_mime);

        tv_tab_home = getView(R.id.tv_tab_home);
        tv_tab_customer = getView(R.id.tv_tab_customer);
        tv_tab_mine = getView(R.id.tv_tab_mine);
    }

    @Override
    protected void addListener() {

    }

    @Override
    protected IMainInfoPresenter onCreatePresenter() {
        return new MainInfoPresenterImpl(this);
    }

    @Override
    protected void initData() {

        final String TAG_HOME = "home";
        final String TAG_CUSTOMER = "customer";
        final String TAG_MINE = "mine";
        // Note: each Tab is a standalone module that needs lazy-initialized
        // in the way of Small.createObject which forces loading an embed Fragment
        // from plugin APK.
        fragmentHome = (Fragment) Small.createObject("fragment-v4", TAG_HOME, this);
        fragmentCustomer = (Fragment) Small.createObject("fragment-v4", TAG_CUSTOMER, this);
        fragmentMine = (Fragment) Small.createObject("fragment-v4", TAG_MINE, this);

        // Only the customer fragment gets an empty argument bundle, so getArguments is non-null
        // for it alone.
        fragmentCustomer.setArguments(new Bundle());

        // changeTab runs while mContent is still null, so switchContent does nothing and only the
        // selection changes; fragmentTransac then shows home by a replace and records it as
        // mContent, and later switches hide it rather than replace it.
        changeTab(R.id.tab_home);
        fragmentTransac(fragmentHome);

        //延迟5秒加载初始化信息
        UIUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                basePresenter.loadAppInit();
            }
        }, 5000);
    }

    /**
     * Uses the clicked view's id; an id that is not one of the three tab ids just clears every
     * selection.
     */
    public void click(View v) {
        changeTab(v.getId());
    }

    @Override
    public void showProgress() {
        showProgressDialog();
    }

    @Override
    public void hiddenProgress() {
        hiddenProgressDialog();
    }

    /**
     * Every String posted on the default bus arrives here; only this exact string switches to
     * home.
     */
    @Subscribe
    public void onEventMainThread(String opeStr) {
        if ("event_change_to_app_main".equals(opeStr)) {
            changeTab(R.id.tab_home);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * An unknown id leaves all tabs unselected and the content unchanged.
     */
    @Override
    public void changeTab(int tab) {
        iv_tab_home.setSelected(false);
        iv_tab_customer.setSelected(false);
        iv_tab_mime.setSelected(false);
        tv_tab_home.setSelected(false);
        tv_tab_customer.setSelected(false);
        tv_tab_mine.setSelected(false);
        switch (tab) {
            case R.id.tab_home:
                iv_tab_home.setSelected(true);
                tv_tab_home.setSelected(true);
                switchContent(mContent, fragmentHome);
                break;
            case R.id.tab_customer:
                iv_tab_customer.setSelected(true);
                tv_tab_customer.setSelected(true);
                switchContent(mContent, fragmentCustomer);
                break;
            case R.id.tab_mine:
                iv_tab_mime.setSelected(true);
                tv_tab_mine.setSelected(true);
                switchContent(mContent, fragmentMine);
                break;
        }
    }

    @Override
    public void showUpdateCode(String updateCode) {
        // isFirstIn makes this act once per activity instance: any code clears it, not only "1".
        // With "1" it runs the custom upgrade check and starts auto updates every 30 * 60 * 1000 =
        // 1800000 ms.
        if (isFirstIn) {
            if ("1".equals(updateCode)) {//开启自定义升级
                new UpgradeManager().checkUpgrade();
                UpdateHelper.getInstance().init(getApplicationContext(), Color.parseColor("#111111"));
                UpdateHelper.getInstance().autoUpdate(getApplicationContext().getPackageName(), false, CHECK_UPDATE_INTERVAL_MILLS);
            }
            isFirstIn = false;
        }
    }

    /**
     * The fragment now visible in frame_content; it is null until fragmentTransac runs.
     */
    Fragment mContent;

    /**
     * Used at startup to put the first fragment in place; later switches go through switchContent,
     * which keeps fragments added and only hides them.
     */
    public void fragmentTransac(Fragment fragment) {
        mContent = fragment;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.alpha_in, R.anim.alpha_out);
        fragmentTransaction.replace(R.id.frame_content, fragment);
        fragmentTransaction.commit();
    }

    /**
     * Does nothing while no fragment is current or when the target is already current. The first
     * visit to a tab adds its fragment with the fade animation, and later visits just show it, so
     * a hidden fragment keeps its state. commitAllowingStateLoss lets the switch go through even
     * after state is saved.
     */
    public void switchContent(Fragment from, Fragment to) {
        if (mContent != null) {
            if (mContent != to) {
                mContent = to;
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                if (!to.isAdded()) { // 先判断是否被add过
                    transaction.setCustomAnimations(R.anim.alpha_in, R.anim.alpha_out);
                    transaction.hide(from)
                            .add(R.id.frame_content, to)
                            .commitAllowingStateLoss(); // 隐藏当前的fragment，add下一个到Activity中
                } else {
                    transaction.hide(from)
                            .show(to)
                            .commitAllowingStateLoss(); // 隐藏当前的fragment，显示下一个
                }

            }
        }
    }

    private long currMills;
    private long distance = 1500;

    @Override
    public void onBackPressed() {
        // currMills starts at 0, so the first press only shows the toast. Presses at t=0 and
        // t=1200 ms quit; at t=0 and t=1600 ms the second press shows the toast again and restarts
        // the window.
        if ((System.currentTimeMillis() - currMills) < distance) {
            super.onBackPressed();
            BaseApplication.getInstance().quit();
        } else {
            UIUtils.showToastShort("再按一次退出程序");
            currMills = System.currentTimeMillis();
        }
    }

    private final long CHECK_UPDATE_INTERVAL_MILLS = 30 * 60 * 1000;
    private boolean isFirstIn = true;
}
