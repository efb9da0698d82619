package com.melmebex.shoppingguide.util.recycler;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

/**
 * 列表的悬浮按钮：滚下后出现，滚动中显示 当前/总数，停下显示顶部，点顶部回到顶部
 */
public final class FloatButtonHelper {

    private FloatButtonHelper() {
    }

    public static void bind(final RecyclerView list, final View floatBase, final TextView current,
                            final TextView total, final View toTop) {
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int state) {
                boolean idle = state == RecyclerView.SCROLL_STATE_IDLE;
                ((View) current.getParent()).setVisibility(idle ? View.GONE : View.VISIBLE);
                toTop.setVisibility(idle ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                floatBase.setVisibility(manager.findFirstVisibleItemPosition() > 0 ? View.VISIBLE : View.GONE);
                current.setText(String.valueOf(manager.findLastVisibleItemPosition() + 1));
                total.setText(String.valueOf(recyclerView.getAdapter() == null ? 0 : recyclerView.getAdapter().getItemCount()));
            }
        });
        toTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                list.scrollToPosition(0);
                floatBase.setVisibility(View.GONE);
            }
        });
    }
}
