/*
 * Horizontally scrollable tab bar that mirrors a ViewPager's adapter. notifyDataSetChanged
 * rebuilds one TextView per page from getPageTitle. A tab click sets the pager's current item, and
 * the pager's page-selected callback calls updateTabs, the one place that marks the selected tab,
 * applies the two text sizes and scrolls the bar. currentTab keeps the last selection so a later
 * size change can be reapplied, and notifyDataSetChanged needs setViewPager to have run first
 * because it reads viewPager.
 */
package com.melmebex.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melmebex.shoppingguide.util.common.DensityUtil;

/// ViewPager 的可横向滚动标签栏
public class CustomTabLayout extends HorizontalScrollView {

    private final LinearLayout tabsContainer;
    private ViewPager viewPager;
    /**
     * Both sizes are in sp and default to 14, so until setTabTextSize sets different values the
     * selected tab stands out only by color.
     */
    private float textSize = 14, selectedTextSize = 14;
    /**
     * Pixels kept visible to the left of the selected tab when the bar scrolls; 0 puts that tab at
     * the left edge.
     */
    private int scrollOffset;
    private int currentTab;

    public CustomTabLayout(Context context) {
        this(context, null);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill-viewport stretches the tab container to the bar's width when the tabs together are
        // narrower.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Each call adds another page listener to the pager, then builds the tabs at once.
     */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTabs(position);
            }
        });
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        // Clearing first makes repeated calls rebuild the tabs instead of adding to them.
        tabsContainer.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        ColorStateList colors = new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{0xFFFF4040, 0xFF333333});
        int pad = DensityUtil.dip2px(10);
        // With no adapter the loop never runs and the bar stays empty.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setTextColor(colors);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(pad, 0, pad, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        // Applies selection, sizes and scroll to the newly built tabs.
        updateTabs(viewPager.getCurrentItem());
    }

    /// 字号单位 sp
    public void setTabTextSize(float textSize, float selectedTextSize) {
        this.textSize = textSize;
        this.selectedTextSize = selectedTextSize;
        // Takes effect at once on the existing tabs, using the last selected position.
        updateTabs(currentTab);
    }

    public void setScrollOffset(int scrollOffset) {
        this.scrollOffset = scrollOffset;
    }

    public int getTabCount() {
        return tabsContainer.getChildCount();
    }

    public View getTabAt(int position) {
        return tabsContainer.getChildAt(position);
    }

    /**
     * Records position, marks that tab selected with the selected size and gives the others the
     * normal size, then scrolls the bar; a position with no tab changes the flags but skips the
     * scroll.
     */
    private void updateTabs(int position) {
        currentTab = position;
        for (int i = 0; i < getTabCount(); i++) {
            TextView tab = (TextView) getTabAt(i);
            tab.setSelected(i == position);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, i == position ? selectedTextSize : textSize);
        }
        View tab = getTabAt(position);
        if (tab != null) {
            // E.g. offset 50 and a tab left of 300 scroll to 250, and the first tab always scrolls
            // to 0; HorizontalScrollView clamps values past either end to its scroll range.
            scrollTo(position > 0 ? tab.getLeft() - scrollOffset : 0, 0);
        }
    }
}
