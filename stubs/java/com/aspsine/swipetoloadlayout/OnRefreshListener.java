// Stand-in for the SwipeToLoadLayout library's OnRefreshListener (com.aspsine:swipetoloadlayout).
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}
