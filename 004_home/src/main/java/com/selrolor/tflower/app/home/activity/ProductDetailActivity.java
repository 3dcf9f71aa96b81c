/*
 * Shows one product and lets the user buy it. The product id comes from the "goodId" intent extra
 * or, failing that, from the Small route URI, and initData asks the presenter to load it; the
 * result later arrives in showData. showData caches the product, loads the first image into a
 * square header and puts the description images into a list. As the PullPushLayout scrolls, it
 * reports an alpha that fades in the nav bar and title and shows a back-to-top button. Buying
 * needs both a loaded product and a logged-in user; without a login it opens the login route
 * instead.
 */
package com.selrolor.tflower.app.home.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selrolor.tflower.app.home.R;
import com.selrolor.tflower.app.home.adapter.ProductImageAdapter;
import com.selrolor.tflower.app.home.bean.GoodsImageBean;
import com.selrolor.tflower.app.home.bean.ProductDetailBean;
import com.selrolor.tflower.app.home.presenter.IProductDetailPresenter;
import com.selrolor.tflower.app.home.presenter.ProductDetailPresenterImpl;
import com.selrolor.tflower.app.home.util.ActivityUtil;
import com.selrolor.tflower.app.home.view.IProductDetailView;
import com.selrolor.tflower.app.home.widget.PullPushLayout;
import com.selrolor.tflower.lib.base.activity.BaseActivity;
import com.selrolor.tflower.lib.base.app.BaseApplication;
import com.selrolor.tflower.lib.base.util.DensityUtil;

import net.wequick.small.Small;

/**
 * 商品详情页面
 */
public class ProductDetailActivity extends BaseActivity<IProductDetailPresenter> implements IProductDetailView ,View.OnClickListener,AdapterView.OnItemClickListener{
    private PullPushLayout mLayout;
    private ImageView iv_product;//商品图片
    private int alphaMax=180;
    private RelativeLayout navBar;
    /**
     * Background of the nav bar, whose alpha follows the scroll position.
     */
    private Drawable navBarBackground;
    private LinearLayout ll_customer;
    private TextView tv_product_name;//商品名称
    private TextView tv_product_price;//价格
    private TextView tv_sell_num;//销量
    private TextView tv_function;//功能
    private ListView lv_product_instruction;//说明（只有图片）
    private String goodId;
    private LinearLayout ll_top;
    private TextView tv_to_buy;
    /**
     * Screen width in pixels, used as both the width and the height of the header image.
     */
    private int width;//屏幕宽
    /**
     * Set only by showData with a non-null product. It stays null until loading succeeds, and
     * buying is blocked while it is null.
     */
    private ProductDetailBean product;
    private ProductImageAdapter productImageAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_detail;
    }

    @Override
    protected void initView() {
        mLayout = (PullPushLayout) getView(R.id.layout);
        navBar = (RelativeLayout) getView(R.id.nav_bar);
        navBarBackground = navBar.getBackground();
        ll_customer=getView(R.id.ll_customer);
        iv_product=getView(R.id.iv_product);
        tv_product_name=getView(R.id.tv_product_name);
        tv_product_price=getView(R.id.tv_product_price);
        tv_sell_num=getView(R.id.tv_sell_num);
        tv_function=getView(R.id.tv_function);
        lv_product_instruction=getView(R.id.lv_product_instruction);
        ll_top=getView(R.id.ll_top);
        tv_to_buy=getView(R.id.tv_to_buy);
    }

    @Override
    protected void addListener() {
        ll_customer.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        ll_top.setOnClickListener(this);
        tv_to_buy.setOnClickListener(this);
        lv_product_instruction.setOnItemClickListener(this);
        iv_product.setOnClickListener(this);
        // Only onSlide reacts here, and the alpha it passes drives the nav bar, the title and the
        // back-to-top button together.
        mLayout.setOnTouchEventMoveListenre(new PullPushLayout.OnTouchEventMoveListenre() {

            @Override
            public void onSlideUp(final int mOriginalHeaderHeight,
                                  final int mHeaderHeight) {

            }

            @Override
            public void onSlideDwon(final int mOriginalHeaderHeight,
                                    final int mHeaderHeight) {

            }

            @Override
            public void onSlide(final int alpha) {
                // The back-to-top button appears only once the alpha reaches 200: for example 199
                // keeps it gone and 200 shows it.
                ll_top.setVisibility(alpha>=200?View.VISIBLE:View.GONE);
                // mutate() gives this background its own state, so changing its alpha does not
                // change other views that use the same drawable resource.
                navBarBackground.mutate().setAlpha(alpha);
                // The title keeps its gray RGB of 51,51,51 and only its alpha follows the scroll,
                // so it fades in together with the bar.
                tv_title.setTextColor(Color.argb(alpha, 51, 51, 51));

            }
        });
    }

    @Override
    protected IProductDetailPresenter onCreatePresenter() {
        return new ProductDetailPresenterImpl(this);
    }

    @Override
    protected void initData() {
        tv_title.setText("商品详情");
        goodId=getIntent().getStringExtra("goodId");
        // A missing or empty extra falls back to the "goodId" query parameter of the URI that
        // opened this page through Small. If both are absent, goodId stays empty or null and is
        // still sent to the presenter.
        if(TextUtils.isEmpty(goodId)){
            Uri uri = Small.getUri(this);
            if(uri != null){
                goodId = uri.getQueryParameter("goodId");
            }
        }
        width= DensityUtil.getScreenWidth(getWindowManager());
        // The header is square, width by width pixels: a 1080-pixel-wide screen gives a 1080 x
        // 1080 image.
        iv_product.setLayoutParams(new RelativeLayout.LayoutParams(width,width));
        // The bar and title start fully transparent and appear only once onSlide raises the alpha.
        navBarBackground.mutate().setAlpha(0);
        tv_title.setTextColor(Color.argb(0, 51, 51, 51));
        // Turns off the overscroll edge effect of the scroll layout.
        mLayout.setOverScrollMode(View.OVER_SCROLL_NEVER);

        basePresenter.loadProducgtDetail(goodId);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();

                break;
            case R.id.ll_top:
                // Hides the back-to-top button and scrolls smoothly back to the top-left position.
                ll_top.setVisibility(View.GONE);
                mLayout.smoothScrollTo(0, 0);
                break;
            case R.id.ll_customer:
                // Opens the "customer" route through Small.
                Small.openUri("customer", currActivity);
                break;
            case R.id.tv_to_buy:
                //立即购买
                if (product!=null){
                   buyNow();
                }
                break;
        }
    }
    private void buyNow() {
        //购买
        if (product!=null){
            // A user who is not logged in is sent to the Small "mine/login" route instead of
            // ordering, and must tap buy again after logging in.
            if (!BaseApplication.isLogin()){
                Small.openUri("mine/login", currActivity);
            }else {
                //跳转到单笔订单
                ActivityUtil.toSingleFlowerOrderResure(currActivity, product);
            }
        }
    }
    @Override
    public void onBackPressed () {
        super.onBackPressed();

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void showData(ProductDetailBean product) {
        if (product!=null){
            this.product=product;
            // Only the first goods image becomes the header. The placeholder covers loading and
            // the same image is shown if the load fails.
            if (product.getGoodsImage()!=null&&product.getGoodsImage().size()>0){
                Glide.with(currActivity).load(product.getGoodsImage().get(0).getGoodsImageUrl()).placeholder(R.drawable.bg_product_default).error(R.drawable.bg_product_default).crossFade().into(iv_product);

            }
            if (product.getGoodsImageInfo()!=null){
                // The description consists of images only and is handled by ProductImageAdapter;
                // with null info the list gets no adapter.
                productImageAdapter=new ProductImageAdapter(this,product.getGoodsImageInfo());
                lv_product_instruction.setAdapter(productImageAdapter);
            }
            if (TextUtils.isEmpty(product.getGoodsTitleSub())){
                // The subtitle view is hidden when the subtitle is empty, but its text is still
                // set below.
                tv_function.setVisibility(View.GONE);
            }
            tv_product_name.setText(String.valueOf(product.getGoodsTitle()));
            tv_product_price.setText(String.valueOf(product.getGoodsPrice()));
            tv_function.setText(String.valueOf(product.getGoodsTitleSub()));
        }
    }

    @Override
    public void showProgress() {
        // Both progress callbacks from the presenter delegate to the base class dialog methods.
        showProgressDialog();
    }

    @Override
    public void hiddenProgress() {
        hiddenProgressDialog();
    }
}
