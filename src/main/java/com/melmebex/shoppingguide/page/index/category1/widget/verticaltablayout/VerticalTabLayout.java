/*
 * Vertical, scrollable tab strip: a ScrollView wrapping one vertical LinearLayout of TabItem views
 * that a VerticalTabAdapter supplies. setAdapter rebuilds every tab with the adapter's height and
 * top margin. Clicking a tab checks only that tab and applies each tab's TabStyle colors again,
 * following its checked state. check reads the stored adapter, so setAdapter must run before any
 * tab can be clicked.
 */
package com.melmebex.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * 竖向Tab
 */
public class VerticalTabLayout extends ScrollView {

    /**
     * The only direct child of the ScrollView, which allows just one.
     */
    private final LinearLayout container;
    private VerticalTabAdapter adapter;

    public VerticalTabLayout(Context context) {
        this(context, null);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setAdapter(VerticalTabAdapter adapter) {
        this.adapter = adapter;
        // Old tabs are dropped, so a second call replaces the whole strip.
        container.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Copied to a final so that each click listener keeps its own index.
            final int position = i;
            TabItem tab = adapter.getItem(i);
            // offset 为上边距, span 为高度, 单位 px
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, adapter.getItemSpan(i));
            lp.topMargin = adapter.getItemOffset(i);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    check(position);
                }
            });
            container.addView(tab, lp);
            // Styled after being added, from the tab's current checked state; setAdapter itself
            // does not check or uncheck any tab.
            applyStyle(tab, adapter.getItemStyle(i));
        }
    }

    /**
     * Exactly one tab ends up checked, and all tabs are styled again, so the previously checked
     * tab returns to its normal colors.
     */
    private void check(int position) {
        for (int i = 0; i < container.getChildCount(); i++) {
            TabItem tab = (TabItem) container.getChildAt(i);
            tab.setChecked(i == position);
            applyStyle(tab, adapter.getItemStyle(i));
        }
    }

    /**
     * Picks the checked or the normal pair of background and text colors.
     */
    private void applyStyle(TabItem tab, TabStyle style) {
        boolean checked = tab.isChecked();
        tab.setBackgroundColor(checked ? style.checkedBackground : style.background);
        tab.setTextColor(checked ? style.checkedTextColor : style.textColor);
    }

    /**
     * Subclasses supply the text coloring; the checked state comes from CheckableTabItem.
     */
    public abstract static class TabItem extends CheckableTabItem {

        public TabItem(Context context) {
            super(context);
        }

        public abstract void setTextColor(int color);
    }

    /**
     * Final color ints: one background and text pair for a checked tab and one for an unchecked
     * tab.
     */
    public static class TabStyle {

        public final int checkedBackground;
        public final int background;
        public final int checkedTextColor;
        public final int textColor;

        public TabStyle(int checkedBackground, int background, int checkedTextColor, int textColor) {
            this.checkedBackground = checkedBackground;
            this.background = background;
            this.checkedTextColor = checkedTextColor;
            this.textColor = textColor;
        }
    }
}
