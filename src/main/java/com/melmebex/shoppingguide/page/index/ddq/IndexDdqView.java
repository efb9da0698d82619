/*
 * Declares the views the flash-sale presenter works with: the error-reload layout and button, the
 * loading layout, the tab background, the pager and its indicator, and the host activity and
 * fragment manager it needs to request data and build pages.
 */
package com.melmebex.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.widget.Button;
import android.widget.LinearLayout;
import com.melmebex.shoppingguide.ui.widget.HackyViewPager;
import com.melmebex.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;
import android.widget.RelativeLayout;

public interface IndexDdqView {

    LinearLayout getErrorReloadLayout();

    Button getErrorReloadButton();

    RelativeLayout getTabBackgroundLayout();

    /**
     * IndexDdqPresenterImpl checks this pager's adapter for null to tell whether the round pages
     * have already been built.
     */
    HackyViewPager getViewPager();

    Activity getHostActivity();

    FragmentManager getSupportFragmentManager();

    RecyclerIndicatorView getIndicatorView();

    LinearLayout getLoadingLayout();

}
