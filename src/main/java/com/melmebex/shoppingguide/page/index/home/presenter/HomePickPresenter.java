/*
 * Loads the home pick goods list and opens a pending link once the data has arrived. On its first
 * call, loadData creates the adapter and wires the error layout's retry click; then it requests
 * api/home/pick. Both callbacks stop the swipe spinner and set the error layout, and success also
 * passes the static jumpValue to handleJump. The static bindFloat is shared with
 * HomeCategoryPresenter to give the screen's float button to whichever list is visible.
 */
package com.melmebex.shoppingguide.page.index.home.presenter;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1188384.R;
import com.melmebex.shoppingguide.data.remote.ShopApi;
import com.melmebex.shoppingguide.page.index.home.RecyclerPageViews;
import com.melmebex.shoppingguide.page.index.home.bean.HomePickGoods;
import com.melmebex.shoppingguide.ui.adapter.GoodsListAdapter;
import com.melmebex.shoppingguide.util.recycler.FloatButtonHelper;

public class HomePickPresenter {

    /**
     * Static, so every instance shares it. An empty value means no link is pending, and handleJump
     * resets it to empty after using it once.
     */
    public static String jumpValue = "";

    private final RecyclerPageViews view;
    private GoodsListAdapter adapter;
    private View errorLayout;

    public HomePickPresenter(RecyclerPageViews view) {
        this.view = view;
    }

    public void setPosition(int position) {
        bindFloat(view, view.getRecyclerView(), position, view.getRelativeFloatBtn(), view.getTvFloatBtnNumCurrent(),
                view.getTvFloatBtnNumTotal(), view.getLinearFloatBtnToTop());
    }

    /** 首页共用的悬浮按钮交给可见页面的列表 */
    static void bindFloat(Object page, RecyclerView list, int position, View base, TextView current,
                          TextView total, View toTop) {
        // page is cast to Fragment, so every caller must pass a Fragment or a ClassCastException
        // is thrown. When bind returns false, the visibility rule below is skipped.
        if (!FloatButtonHelper.bind((Fragment) page, list, base, current, total, toTop)) {
            return;
        }
        // The list's layout manager must be a LinearLayoutManager for this cast to work.
        int first = ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition();
        // Page 0 always hides the button. Any other page shows it only once the list has scrolled
        // past its first item: position 2 with first item 3 shows it, while a first item of 0 or
        // -1 hides it.
        base.setVisibility(position > 0 && first > 0 ? View.VISIBLE : View.GONE);
    }

    public void loadData() {
        // A null adapter marks the first call. The adapter and the retry listener are set up only
        // once, and later calls just request again.
        if (adapter == null) {
            adapter = new GoodsListAdapter(view.getHostActivity());
            view.getRecyclerView().setAdapter(adapter);
            // errorLayout is looked up in the swipe layout's parent view, not inside the swipe
            // layout itself.
            errorLayout = ((View) view.getSwipeLayout().getParent()).findViewById(R.id.n2);
            errorLayout.findViewById(R.id.aj).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    errorLayout.setVisibility(View.GONE);
                    loadData();
                }
            });
        }
        ShopApi.get(view.getHostActivity(), "api/home/pick", HomePickGoods.class, new ShopApi.Callback<HomePickGoods>() {
            @Override
            public void onSuccess(HomePickGoods data, int total) {
                if (view.getRecyclerView() == null) {
                    return;
                }
                view.getSwipeLayout().setRefreshing(false);
                errorLayout.setVisibility(View.GONE);
                adapter.setData(data.getList());
                // The pending link is opened only after the list data has loaded successfully.
                handleJump(jumpValue);
            }

            @Override
            public void onError(String message) {
                if (view.getRecyclerView() == null) {
                    return;
                }
                view.getSwipeLayout().setRefreshing(false);
                errorLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    public void handleJump(String value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        // The value is cleared before startActivity, so a link is attempted at most once even if
        // starting the activity throws.
        jumpValue = "";
        view.getHostActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(value)));
    }
}
