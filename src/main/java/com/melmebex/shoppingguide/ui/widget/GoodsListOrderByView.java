/*
 * Row of four equal-width text tabs that picks a sort order by index, in the order the class
 * comment lists. A tap calls selectOrder, which stores the index, marks only that child as
 * selected so the ColorStateList shows the selected color, and tells the listener. The first tab
 * starts selected and order starts at 0, with no listener call at construction.
 */
package com.melmebex.shoppingguide.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melmebex.shoppingguide.util.common.DensityUtil;

/// 商品排序：综合 0，最新 1，销量 2，价格 3
public class GoodsListOrderByView extends LinearLayout {

    public interface OnOrderChangedListener {
        void onOrderChanged(int order);
    }

    private static final String[] ORDERS = {"综合", "最新", "销量", "价格"};

    private OnOrderChangedListener listener;
    private int order;

    public GoodsListOrderByView(Context context) {
        this(context, null);
    }

    public GoodsListOrderByView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // The first color applies to selected tabs; the empty state set matches every other state.
        ColorStateList colors = new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{0xFFFF4040, 0xFF333333});
        int pad = DensityUtil.dip2px(10);
        for (int i = 0; i < ORDERS.length; i++) {
            final int o = i;
            TextView tv = new TextView(context);
            tv.setText(ORDERS[i]);
            tv.setTextColor(colors);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(0, pad, 0, pad);
            tv.setSelected(i == 0);
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectOrder(o);
                }
            });
            // Width 0 with weight 1 splits the row evenly among the four tabs, whatever their text
            // length.
            addView(tv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setOnOrderChangedListener(OnOrderChangedListener listener) {
        this.listener = listener;
    }

    public int getOrder() {
        return order;
    }

    /**
     * Any index is stored and reported, and one outside 0 to 3 leaves no tab selected; the
     * listener fires even when the order is unchanged, so tapping the current tab fires it again.
     */
    public void selectOrder(int order) {
        this.order = order;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == order);
        }
        if (listener != null) {
            listener.onOrderChanged(order);
        }
    }
}
