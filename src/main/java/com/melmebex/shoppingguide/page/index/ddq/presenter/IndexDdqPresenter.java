/*
 * Declares the single entry point that fetches the flash-sale rounds and builds their pages.
 */
package com.melmebex.shoppingguide.page.index.ddq.presenter;

public interface IndexDdqPresenter {

    void loadData();
}
