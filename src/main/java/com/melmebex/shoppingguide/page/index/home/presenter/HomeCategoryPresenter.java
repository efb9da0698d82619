/*
 * Loads and shows the goods of one home category. initViews must run before any load, because both
 * callbacks write into the adapter it creates. initListeners makes an order change and the reload
 * button both do a full load with type 70002. Requests go to api/home/goods with the page's
 * category id and the current order. done() ends both loading indicators, but only while the
 * recycler view still exists.
 */
package com.melmebex.shoppingguide.page.index.home.presenter;

import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.melmebex.shoppingguide.data.remote.ShopApi;
import com.melmebex.shoppingguide.model.NormGoodsBean;
import com.melmebex.shoppingguide.page.index.home.GoodsListPageViews;
import com.melmebex.shoppingguide.ui.adapter.GoodsListAdapter;
import com.melmebex.shoppingguide.ui.widget.GoodsListOrderByView;

import java.util.List;

public class HomeCategoryPresenter implements CategoryPresenter {

    private final GoodsListPageViews view;
    private GoodsListAdapter adapter;

    public HomeCategoryPresenter(GoodsListPageViews view) {
        this.view = view;
    }

    @Override
    public void setPosition(int position) {
        // This delegates to HomePickPresenter.bindFloat, so category pages and the pick page
        // follow the same float-button rule.
        HomePickPresenter.bindFloat(view, view.getRecyclerView(), position, view.getRelativeFloatBtn(),
                view.getTvFloatBtnNumCurrent(), view.getTvFloatBtnNumTotal(), view.getLinearFloatBtnToTop());
    }

    @Override
    public void initViews() {
        adapter = new GoodsListAdapter(view.getHostActivity());
        view.getRecyclerView().setAdapter(adapter);
    }

    @Override
    public void initListeners() {
        view.getOrderByView().setOnOrderChangedListener(new GoodsListOrderByView.OnOrderChangedListener() {
            @Override
            public void onOrderChanged(int order) {
                // The order value passed in is not used; loadData reads the order again from the
                // order view when it builds the path.
                loadData(70002);
            }
        });
        view.getReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData(70002);
            }
        });
    }

    /** 70002 首次加载（显示加载中），70001 下拉刷新 */
    @Override
    public void loadData(int type) {
        view.getLinearErrorReload().setVisibility(View.GONE);
        // Any other type, such as 70001 for pull-to-refresh, leaves the loading layout hidden and
        // relies on the swipe spinner instead.
        if (type == 70002) {
            view.getLinearLoading().setVisibility(View.VISIBLE);
        }
        // For example, page id 5 with order 2 gives api/home/goods?cid=5&order=2.
        String path = "api/home/goods?cid=" + view.getPageId() + "&order=" + view.getOrderByView().getOrder();
        // The anonymous TypeToken subclass keeps the full List<NormGoodsBean> type, so the
        // response is parsed as a list of goods.
        ShopApi.get(view.getHostActivity(), path, new TypeToken<List<NormGoodsBean>>() {
        }.getType(), new ShopApi.Callback<List<NormGoodsBean>>() {
            @Override
            public void onSuccess(List<NormGoodsBean> data, int total) {
                if (done()) {
                    adapter.setData(data);
                    // The new list replaces the old one, so the view jumps back to the top, for
                    // example after the order changes.
                    view.getRecyclerView().scrollToPosition(0);
                }
            }

            @Override
            public void onError(String message) {
                if (done()) {
                    view.getLinearErrorReload().setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private boolean done() {
        // When the recycler view is null, no view is touched and the callback drops the data or
        // error.
        if (view.getRecyclerView() == null) {
            return false;
        }
        view.getLinearLoading().setVisibility(View.GONE);
        view.getSwipeLayout().setRefreshing(false);
        return true;
    }
}
