/*
 * Builds the "mine" screen: a header with avatar and nickname, a grid of four order categories
 * with counts, and rows that open other pages. initData builds the category list from three
 * parallel arrays and binds it to the grid adapter. onResume also runs when the fragment is shown
 * again. It either asks the presenter for counts and fills the header from stored user data, or
 * resets both to the logged-out state. showNumber, the INumberView callback, writes the counts
 * into the list and redraws the grid. Most clicks check login and open either the target page or
 * the login page, and cache clearing runs on a one-thread executor that onDestroy shuts down.
 */
package com.selrolor.tflower.app.mine;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selrolor.tflower.app.mine.adapter.OrderCategoryAdapter;
import com.selrolor.tflower.app.mine.bean.MyNumberBean;
import com.selrolor.tflower.app.mine.bean.OrderCategoryBean;
import com.selrolor.tflower.app.mine.presenter.IMyNumberPresenter;
import com.selrolor.tflower.app.mine.presenter.MyNumberPresenterImpl;
import com.selrolor.tflower.app.mine.util.ActivityUtil;
import com.selrolor.tflower.app.mine.util.UserShareUtils;
import com.selrolor.tflower.app.mine.view.INumberView;
import com.selrolor.tflower.lib.base.app.BaseApplication;
import com.selrolor.tflower.lib.base.constant.Constant;
import com.selrolor.tflower.lib.base.fragment.BaseFragment;
import com.selrolor.tflower.lib.base.util.LogUtil;
import com.selrolor.tflower.lib.base.util.UIUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.wequick.small.Small;

public class MainFragment extends BaseFragment<IMyNumberPresenter> implements AdapterView.OnItemClickListener, INumberView, View.OnClickListener {
    private ImageView iv_main_header;
    private TextView tv_main_name;
    private GridView gv_order_category;
    private LinearLayout ll_user_info;
    private LinearLayout ll_all_order;
    private LinearLayout ll_flower_present_card;
    private LinearLayout ll_address;
    private LinearLayout ll_feedback;
    private LinearLayout ll_about;
    private LinearLayout ll_clear_cache;
    private TextView tv_flower_card_tip;
    private TextView tv_address_tip;
    private TextView tv_feedback_tip;
    private TextView tv_clear_cache_tip;
    private List<OrderCategoryBean> items;
    private OrderCategoryAdapter orderCategoryAdapter;
    /**
     * orderTypeStr, orderTypeState and orderTypeImge are read together by index in initData, which
     * loops over orderTypeStr.length. A shorter companion array would throw
     * ArrayIndexOutOfBoundsException. showNumber and onResume also write to cells 0 to 3 in this
     * order.
     */
    private String[] orderTypeStr = {"待兑换", "待收货", "已完成", "退换"};
    /**
     * Each state is appended as the OrderState query value when its grid cell is clicked. For
     * example, position 1 opens "home/orderList?OrderState=2".
     */
    private String[] orderTypeState = {"1", "2", "3", "4"};
    private int[] orderTypeImge = {R.drawable.iv_unpay, R.drawable.iv_unreceive, R.drawable.iv_unvalue, R.drawable.iv_unreturn};
    private UserShareUtils userShareUtils;

    /**
     * 单线程的线程池
     */
    private ExecutorService executorService = Executors.newFixedThreadPool(1);

    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * onResume reads the avatar URL and nickname through userShareUtils when logged in. It
     * therefore relies on this method having run while mActivity was set.
     */
    public void initViews(View rootView) {
        iv_main_header = getView(R.id.iv_main_header);
        tv_main_name = getView(R.id.tv_main_name);
        gv_order_category = getView(R.id.gv_order_category);
        ll_user_info = getView(R.id.ll_user_info);
        ll_all_order = getView(R.id.ll_all_order);
        ll_flower_present_card = getView(R.id.ll_flower_present_card);
        ll_address = getView(R.id.ll_address);
        ll_feedback = getView(R.id.ll_feedback);
        ll_about = getView(R.id.ll_about);
        ll_clear_cache = getView(R.id.ll_clear_cache);
        tv_flower_card_tip = getView(R.id.tv_flower_card_tip);
        tv_address_tip = getView(R.id.tv_address_tip);
        tv_feedback_tip = getView(R.id.tv_feedback_tip);
        tv_clear_cache_tip = getView(R.id.tv_clear_cache_tip);
        if (null != mActivity) {
            userShareUtils = new UserShareUtils(mActivity);
        }
    }

    /**
     * All seven rows and the grid share this fragment as their listener. onClick and onItemClick
     * then choose an action by view id.
     */
    public void addListener() {
        ll_user_info.setOnClickListener(this);
        ll_all_order.setOnClickListener(this);
        ll_flower_present_card.setOnClickListener(this);
        ll_address.setOnClickListener(this);
        ll_feedback.setOnClickListener(this);
        ll_about.setOnClickListener(this);
        ll_clear_cache.setOnClickListener(this);
        gv_order_category.setOnItemClickListener(this);

    }

    @Override
    protected IMyNumberPresenter onCreatePresenter() {
        // The presenter receives this fragment, which implements INumberView and its showNumber
        // callback.
        return new MyNumberPresenterImpl(this);
    }

    public void initData() {
        items = new ArrayList<>();
        for (int i = 0; i < orderTypeStr.length; i++) {
            OrderCategoryBean orderCategoryBean = new OrderCategoryBean();
            orderCategoryBean.setCategoryName(orderTypeStr[i]);
            orderCategoryBean.setState(orderTypeState[i]);
            orderCategoryBean.setImgId(orderTypeImge[i]);
            items.add(orderCategoryBean);
        }
        orderCategoryAdapter = new OrderCategoryAdapter(mActivity, items);
        gv_order_category.setAdapter(orderCategoryAdapter);
        // Fake bold makes the paint embolden the nickname's glyphs without changing the typeface.
        tv_main_name.getPaint().setFakeBoldText(true);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the order grid is handled, and clicks from any other adapter view are ignored.
        switch (parent.getId()) {
            case R.id.gv_order_category:
                // The size check stops a click before initData has built the list, or at a
                // position past its end, from reaching items.get.
                if (mActivity != null && items != null && items.size() > position) {
                    if (mActivity != null && BaseApplication.isLogin()) {
                        // For example, a click on position 2 opens "home/orderList?OrderState=3".
                        Small.openUri("home/orderList?OrderState=" + items.get(position).getState(), mActivity);
                    } else {
                        if (mActivity != null) {
                            ActivityUtil.toLogin(mActivity);
                        }
                    }
                }
                break;
        }
    }

    /**
     * show/hide does not by itself trigger onResume. Calling it when the fragment becomes visible
     * refreshes the header and counts for the current login state.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            onResume();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // When logged in, the fragment requests counts for Constant.userId and loads the stored
        // avatar, with the default head image shown while loading and on error.
        if (BaseApplication.isLogin()) {
            basePresenter.loadMyNumber(Constant.userId);
            Glide.with(mActivity)
                    .load(userShareUtils.getUserHeadImageUrl())
                    .placeholder(R.drawable.bg_default_headimage)
                    .error(R.drawable.bg_default_headimage)
                    .crossFade()
                    .into(iv_main_header);
            tv_main_name.setText(String.valueOf(userShareUtils.getUserNickName()));
        } else {
            tv_main_name.setText(R.string.text_login);
            iv_main_header.setImageResource(R.drawable.bg_default_headimage);
            // When logged out, the four counts are blanked so earlier numbers do not stay on
            // screen. The size check ensures indices 0 to 3 exist.
            if (items != null && items.size() > 3 && orderCategoryAdapter != null) {
                items.get(0).setOrderNum("");
                items.get(1).setOrderNum("");
                items.get(2).setOrderNum("");
                items.get(3).setOrderNum("");
                orderCategoryAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDestroy() {
        // The executor is shut down before the base teardown. A cache-clear job already submitted
        // still finishes, but no new job can be queued.
        executorService.shutdown();
        super.onDestroy();
    }

    @Override
    public void showNumber(MyNumberBean myNumberBean) {
        // Writes are skipped until initData has built the list and adapter, and also when no bean
        // arrives. Cell 0 gets the unpaid count, 1 the before-received count, 2 the unevaluated
        // count and 3 the return count. notifyDataSetChanged then redraws the grid.
        if (myNumberBean != null && items != null && items.size() > 3 && orderCategoryAdapter != null) {
            items.get(0).setOrderNum(myNumberBean.getUnPayOrderNum());
            items.get(1).setOrderNum(myNumberBean.getBeforeReciveNum());
            items.get(2).setOrderNum(myNumberBean.getUnEnvOrderNum());
            items.get(3).setOrderNum(myNumberBean.getReturnOrderNum());
            orderCategoryAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        // User info, all orders, flower card and address require login and otherwise open the
        // login page. Feedback and about open without a login check, and clear cache needs neither
        // login nor mActivity.
        switch (v.getId()) {
            //1.头部信息
            case R.id.ll_user_info:
                LogUtil.e("islong=" + BaseApplication.isLogin());
                if (mActivity != null && BaseApplication.isLogin()) {
                    ActivityUtil.toPersonalInfo(mActivity);
                } else {
                    if (mActivity != null) {
                        ActivityUtil.toLogin(mActivity);
                    }
                }
                break;
            //2.我的订单
            case R.id.ll_all_order:
                if (mActivity != null && BaseApplication.isLogin()) {
                    Small.openUri("home/orderList", mActivity);
                } else {
                    if (mActivity != null) {
                        ActivityUtil.toLogin(mActivity);
                    }
                }
                break;
            //3.鲜花卡
            case R.id.ll_flower_present_card:
                if (mActivity != null && BaseApplication.isLogin()) {
                    ActivityUtil.toMineFlowerCard(mActivity);
                } else {
                    if (mActivity != null) {
                        ActivityUtil.toLogin(mActivity);
                    }
                }
                break;
            //4.地址管理
            case R.id.ll_address:
                if (mActivity != null && BaseApplication.isLogin()) {
                    Small.openUri("home/addressList", mActivity);
                } else {
                    if (mActivity != null) {
                        ActivityUtil.toLogin(mActivity);
                    }
                }
                break;
            //5.意见反馈
            case R.id.ll_feedback:
                if (mActivity != null) {
                    Small.openUri("customer", mActivity);
                }
                break;
            //6.关于T-fower
            case R.id.ll_about:
                if (mActivity != null) {
                    ActivityUtil.toAboutTFlower(mActivity);
                }
                break;
            //7.清理缓存
            case R.id.ll_clear_cache:
                // The success toast appears right away, before the disk cache is cleared. Glide's
                // clearDiskCache must not run on the main thread, so the work goes to the
                // single-thread executor.
                UIUtils.showToastShort(getString(R.string.text_clear_cache_success));
                executorService.execute(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(BaseApplication.getInstance()).clearDiskCache();
                    }
                });
                break;
        }
    }
}
