/*
 * Declares the steps of a category goods page: bind the float button for its pager position, set
 * up views and listeners, and load goods by load type.
 */
package com.melmebex.shoppingguide.page.index.home.presenter;

public interface CategoryPresenter {

    void setPosition(int position);

    void initViews();

    void initListeners();

    void loadData(int type);
}
