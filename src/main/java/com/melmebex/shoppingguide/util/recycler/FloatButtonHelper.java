/*
 * Hands one shared floating control to the list of whichever page is visible. bind replaces the
 * list's scroll listeners with one that shows the control once the first item has scrolled away
 * and writes the last visible position and the item count while moving. When scrolling stops it
 * swaps the counter row for the to-top button. Because setOnClickListener overwrites toTop's
 * listener, the button always scrolls the list passed to the latest successful bind.
 */
package com.melmebex.shoppingguide.util.recycler;

import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

/**
 * 列表的悬浮按钮：滚下后出现，滚动中显示 当前/总数，停下显示顶部，点顶部回到顶部。
 * 几个页面共用一个按钮：它归可见页面的列表
 */
public final class FloatButtonHelper {

    private FloatButtonHelper() {
    }

    /** 页面可见且有列表时把按钮交给它的列表，返回是否交了 */
    public static boolean bind(Fragment page, final RecyclerView list, final View floatBase, final TextView current,
                               final TextView total, final View toTop) {
        // A null list or a page not visible to the user returns false before anything is touched,
        // so a hidden page cannot take the control over.
        if (list == null || !page.getUserVisibleHint()) {
            return false;
        }
        // Drops every scroll listener on the list, not only one from an earlier bind, so rebinding
        // never stacks duplicate listeners.
        list.clearOnScrollListeners();
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int state) {
                // Idle shows only the to-top button; dragging or settling shows the counter row,
                // which is the parent view of current.
                boolean idle = state == RecyclerView.SCROLL_STATE_IDLE;
                ((View) current.getParent()).setVisibility(idle ? View.GONE : View.VISIBLE);
                toTop.setVisibility(idle ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The cast needs a LinearLayoutManager or a subclass such as GridLayoutManager;
                // any other manager throws ClassCastException.
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Position 0 on screen, or an empty list (NO_POSITION, -1), hides the whole
                // control; it appears once the first visible position is 1 or more.
                floatBase.setVisibility(manager.findFirstVisibleItemPosition() > 0 ? View.VISIBLE : View.GONE);
                // Shows a 1-based count: with items 0 to 9 on screen the counter reads 10, and an
                // empty list reads 0.
                current.setText(String.valueOf(manager.findLastVisibleItemPosition() + 1));
                // A list with no adapter shows a total of 0 instead of throwing.
                total.setText(String.valueOf(recyclerView.getAdapter() == null ? 0 : recyclerView.getAdapter().getItemCount()));
            }
        });
        toTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps straight to the top without animating, and hides the control at once
                // instead of waiting for a scroll callback.
                list.scrollToPosition(0);
                floatBase.setVisibility(View.GONE);
            }
        });
        return true;
    }
}
