/*
 * Supplies a vertical tab layout with its tab count and each position's item, style, offset and
 * span.
 */
package com.melmebex.shoppingguide.page.index.category1.widget.verticaltablayout;

public interface VerticalTabAdapter {

    int getCount();

    int getItemOffset(int position);

    int getItemSpan(int position);

    VerticalTabLayout.TabItem getItem(int position);

    VerticalTabLayout.TabStyle getItemStyle(int position);

}
