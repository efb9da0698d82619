/*
 * Declares what the home fragment exposes to the code that drives it. This covers the host
 * activity and fragment, the pager and its tab strip, and the search hint text and category grid.
 * It also includes the float content, the cut-line indicator, the error reload panel and the
 * drag-float view with its close button.
 */
package com.melmebex.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melmebex.shoppingguide.ui.widget.DragFloatView;
import com.melmebex.shoppingguide.ui.widget.HackyViewPager;
import com.melmebex.shoppingguide.ui.widget.MyGridView;
import com.melmebex.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface IndexHomeViews {

    Activity getHostActivity();

    Fragment getFragment();

    HackyViewPager getViewPager();

    CustomTabLayout getTabLayout();

    TextView getTextSearchDesc();

    MyGridView getGridCategory();

    ImageView getImageFloatContent();

    View getViewCutLineIndicator();

    LinearLayout getLinearErrorReload();

    DragFloatView getDragFloatViewBase();

    LinearLayout getLinearFloatClose();
}
