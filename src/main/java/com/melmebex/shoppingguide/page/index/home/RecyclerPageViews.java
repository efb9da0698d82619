/*
 * Declares the views a recycler list page exposes: host activity, recycler view and grid layout
 * manager, swipe-to-load container, floating button with current and total counters and
 * back-to-top part, and a mask view. It is a subset of GoodsListPageViews, typed to a plain
 * RecyclerView.
 */
package com.melmebex.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * 列表页--UI接口
 */

public interface RecyclerPageViews {
    Activity getHostActivity();

    RecyclerView getRecyclerView();

    SwipeToLoadLayout getSwipeLayout();

    RelativeLayout getRelativeFloatBtn();

    LinearLayout getLinearFloatBtnNum();

    TextView getTvFloatBtnNumCurrent();

    TextView getTvFloatBtnNumTotal();

    LinearLayout getLinearFloatBtnToTop();

    View getViewMask();

    GridLayoutManager getLayoutManager();

}
