/*
 * Contract for the personal tab; the view layer calls these to build the screen, load user data,
 * open pages, share and check for updates.
 */
package com.melmebex.shoppingguide.page.index.personal.presenter;

public interface IndexPersonalPresenter {

    void initView();

    void loadData();

    void onPageVisible();

    void openTradePage(int type);

    void openPersonalPage(int type);

    void share();

    void checkUpdateOld();

    void checkUpdatePro();
}
