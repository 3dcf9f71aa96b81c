/*
 * Lists products in a pull-to-refresh RecyclerView and pages through them as the user scrolls,
 * keyed by the goods id of the last item shown. Refresh and load-more both ask the presenter for
 * the page that follows goodId. The presenter answers through showProductList, which reads goodId
 * to decide whether the result replaces or extends the list, and then moves goodId forward.
 * hiddenProgress stops the refresh spinner, and tapping a row opens that product's detail screen.
 */
package com.selrolor.tflower.app.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selrolor.tflower.app.home.adapter.ProductAdapter;
import com.selrolor.tflower.app.home.bean.ProductBean;
import com.selrolor.tflower.app.home.presenter.IProductListPresenter;
import com.selrolor.tflower.app.home.presenter.ProductListPresenterImpl;
import com.selrolor.tflower.app.home.util.ActivityUtil;
import com.selrolor.tflower.app.home.view.IProductListView;
import com.selrolor.tflower.app.home.widget.SimpleDividerItemDecoration;
import com.selrolor.tflower.lib.base.fragment.BaseFragment;

import java.util.List;

public class MainFragment extends BaseFragment<IProductListPresenter> implements SwipeRefreshLayout.OnRefreshListener, IProductListView, BaseQuickAdapter.RequestLoadMoreListener {

    private SwipeRefreshLayout srl_refresh;
    private RecyclerView rv_product;

    private ProductAdapter productAdapter;
    private final String FIRST_PAGE_ID = "0";
    /**
     * Paging cursor: "0" means the next response is treated as a first page; otherwise it holds
     * the goods id of the last item loaded.
     */
    private String goodId = FIRST_PAGE_ID;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initViews(View view) {
        srl_refresh = getView(R.id.srl_refresh);
        rv_product = getView(R.id.rv_product);
    }

    @Override
    public void addListener() {

        srl_refresh.setOnRefreshListener(this);
        rv_product.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The divider is skipped while mActivity is null; the row click handler below checks it
        // the same way before navigating.
        if (mActivity != null) {
            rv_product.addItemDecoration(new SimpleDividerItemDecoration(getContext()));
        }
        rv_product.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mActivity != null) {
                    // The tapped row's ProductBean supplies its numeric goods id, which is passed
                    // on as a string.
                    ActivityUtil.toProductDetail(mActivity, String.valueOf(((ProductBean) adapter.getItem(position)).getGoodsId()));
                }
            }
        });

        //初始化商品列表
        productAdapter = new ProductAdapter(R.layout.item_product, null);
        rv_product.setAdapter(productAdapter);
        // The adapter calls onLoadMoreRequested when the user scrolls to the end. The loadMore
        // calls in showProductList tell it whether to keep paging.
        productAdapter.setOnLoadMoreListener(this);
    }

    @Override
    protected IProductListPresenter onCreatePresenter() {
        return new ProductListPresenterImpl(this);
    }

    @Override
    public void initData() {
        // The first load goes through onRefresh, so it starts from page "0".
        onRefresh();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hiddenProgress() {
        srl_refresh.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh requests the first page again; load-more requests the page that
        // follows goodId.
        goodId = FIRST_PAGE_ID;
        basePresenter.loadProdutList(goodId);
    }

    @Override
    public void onLoadMoreRequested() {
        basePresenter.loadProdutList(goodId);
    }

    @Override
    public void showProductList(List<ProductBean> productList) {

        // If goodId is still "0", this is the answer to a refresh. For example, a refresh
        // returning ids 5, 8 and 12 replaces the list and sets goodId to "12". A load-more
        // returning 15 and 20 appends them and sets "20". An empty later page calls loadMoreEnd,
        // so no further pages are requested.
        if (FIRST_PAGE_ID.equals(goodId)) {
            if (productList != null) {
                // An empty first page leaves goodId at "0", so the next load-more is handled as a
                // first page again. A null first page is reported as a failed load.
                goodId = productList.size() > 0 ? String.valueOf(productList.get(productList.size() - 1).getGoodsId()) : FIRST_PAGE_ID;
                productAdapter.setNewData(productList);
                productAdapter.loadMoreComplete();
            } else {
                productAdapter.loadMoreFail();
            }

        } else {
            if (productList != null && productList.size() > 0) {
                goodId = String.valueOf(productList.get(productList.size() - 1).getGoodsId());
                productAdapter.addData(productList);
                productAdapter.loadMoreComplete();
            } else {
                productAdapter.loadMoreEnd();
            }
        }
    }
}
