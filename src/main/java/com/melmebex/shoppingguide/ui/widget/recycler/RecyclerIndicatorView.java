/*
 * Horizontal strip of text tabs for a ViewPager, built on a RecyclerView. setup links the two both
 * ways: a tab click sets the pager's current item, and the pager's page-selected callback stores
 * the index, rebinds every tab so only that one shows as selected, and scrolls the strip to it.
 * setup must run before the view lays out, since the adapter reads the titles and pager set there.
 */
package com.melmebex.shoppingguide.ui.widget.recycler;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melmebex.shoppingguide.util.common.DensityUtil;

import java.util.List;

/// ViewPager 的横向标签栏
public class RecyclerIndicatorView extends RecyclerView {

    private ViewPager pager;
    /**
     * Held by reference; getItemCount reads its size at each layout, and that size is the number
     * of tabs.
     */
    private List<String> titles;
    private int selected;

    public RecyclerIndicatorView(Context context) {
        this(context, null);
    }

    public RecyclerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    public void setup(ViewPager pager, List<String> titles) {
        this.pager = pager;
        this.titles = titles;
        // Starting from the pager's current item keeps the highlight right when setup runs after
        // the pager has already moved.
        selected = pager.getCurrentItem();
        // Call setup once per pager, since each call registers another listener.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selected = position;
                // Every item is rebound because both the old and the new selected tab change how
                // they look.
                getAdapter().notifyDataSetChanged();
                scrollToPosition(position);
            }
        });
        setAdapter(new TabAdapter());
    }

    public int getSelectedPosition() {
        return selected;
    }

    private class TabAdapter extends Adapter<ViewHolder> {
        /**
         * One ColorStateList shared by every tab: the first color when selected, the second
         * otherwise.
         */
        private final ColorStateList colors = new ColorStateList(
                new int[][]{{android.R.attr.state_selected}, {}}, new int[]{0xFFFF4040, 0xFF333333});

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView tv = new TextView(parent.getContext());
            int pad = DensityUtil.dip2px(10);
            tv.setPadding(pad, 0, pad, 0);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(colors);
            tv.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            return new ViewHolder(tv) {
            };
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            TextView tv = (TextView) holder.itemView;
            tv.setText(titles.get(position));
            tv.setSelected(position == selected);
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time; the pager then fires onPageSelected,
                    // which moves the highlight.
                    pager.setCurrentItem(holder.getAdapterPosition());
                }
            });
        }

        @Override
        public int getItemCount() {
            return titles.size();
        }
    }
}
