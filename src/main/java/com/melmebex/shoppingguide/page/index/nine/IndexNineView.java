/*
 * Declares what the nine-yuan presenter needs from its screen: the loading and error-reload views
 * with their button, the swipe-to-load layout, the pager with its tab layout and horizontal
 * navigation list, and the fragment manager used for category pages.
 */
package com.melmebex.shoppingguide.page.index.nine;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.melmebex.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface IndexNineView {

    FrameLayout getIndicatorBase();

    CustomTabLayout getTabLayout();

    LinearLayout getLinearErrorReload();

    Activity getHostActivity();

    FragmentManager getPageFragmentManager();

    /**
     * Its refreshing state decides whether loadPageData also shows the loading layout.
     */
    SwipeToLoadLayout getSwipeToLoadLayout();

    RecyclerView getRecyclerNineNewNavigation();

    AppBarLayout getAppBarLayout();

    LinearLayout getLinearLoading();

    ViewPager getViewPager();

    Button getBtnErrorReload();

}
