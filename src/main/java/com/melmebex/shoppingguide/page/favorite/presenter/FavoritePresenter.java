/*
 * Favorites screen entry points: reset leaves manage mode, and loadData(type) reloads the list.
 */
package com.melmebex.shoppingguide.page.favorite.presenter;

public interface FavoritePresenter {

    void reset();

    void loadData(int type);
}
