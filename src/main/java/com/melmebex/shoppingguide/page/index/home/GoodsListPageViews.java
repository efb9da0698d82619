/*
 * Declares the views and identifiers a goods list page hands to the code that drives it. These are
 * the host activity, a recycler view with its grid layout manager, the swipe-to-load container, a
 * sort bar and the parts of a floating button. It also covers error and loading panels, a reload
 * button, a mask view, and a page id and tag.
 */
package com.melmebex.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.melmebex.shoppingguide.ui.widget.GoodsListOrderByView;
import com.melmebex.shoppingguide.ui.widget.recycler.BetterRecyclerView;

/**
 * 列表页--UI接口
 */

public interface GoodsListPageViews {
    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    String getPageId();

    String getPageTag();

    SwipeToLoadLayout getSwipeLayout();

    GridLayoutManager getLayoutManager();

    RelativeLayout getRelativeFloatBtn();

    LinearLayout getLinearFloatBtnNum();

    TextView getTvFloatBtnNumCurrent();

    TextView getTvFloatBtnNumTotal();

    LinearLayout getLinearFloatBtnToTop();

    LinearLayout getLinearErrorReload();

    LinearLayout getLinearLoading();

    GoodsListOrderByView getOrderByView();

    Button getReloadButton();

    View getViewMask();

}
