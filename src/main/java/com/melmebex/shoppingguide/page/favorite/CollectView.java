/*
 * Contract a favorites screen implements so the presenter can reach its views: the goods list with
 * its pull-to-refresh layout, the manage and delete controls, the select-all and select-invalid
 * bars with their checkboxes and counters, the loading, error and not-logged-in layouts, and the
 * host Activity.
 */
package com.melmebex.shoppingguide.page.favorite;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import android.widget.TextView;

public interface CollectView {

    LinearLayout getLinearAllBase();

    CheckBox getCheckboxCollectAll();

    LinearLayout getLinearCollectDelete();

    LinearLayout getLinearCollectManage();

    RecyclerView getRecyclerGoodsList();

    SwipeToLoadLayout getSwipeToLoadLayout();

    TextView getTvCollectAllNum();

    LinearLayout getLinearInvalidBase();

    LinearLayout getLinearErrorReload();

    LinearLayout getLinearInvalidCbx();

    Button getBtnErrorReload();

    CheckBox getCheckboxCollectInvalid();

    TextView getTvCollectInvalidNum();

    TextView getTvCollectManage();

    LinearLayout getLinearLoading();

    TextView getTvCollectInvalidRemind();

    TextView getTvLoadingMessage();

    TextView getTvCollectAllBracket1();

    TextView getTvCollectInvalidBracket1();

    /**
     * Must contain a child with id ao; the presenter makes a click on it open the login page.
     */
    LinearLayout getLinearNotLogin();

    LinearLayout getLinearAllCbx();

    TextView getTvCollectAllBracket2();

    TextView getTvCollectInvalidBracket2();

    TextView getTvCollectAllRemind();

    /**
     * The presenter uses this Activity as its Context for the adapter, requests and starting
     * activities.
     */
    Activity getHostActivity();

}
