/*
 * Feeds the horizontal category navigation above the nine-yuan pager. Each item shows a category
 * name, and a tap switches the pager to the page at the same index, so the list and the pager
 * pages must stay in the same order.
 */
package com.melmebex.shoppingguide.page.index.nine;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1188384.R;
import com.melmebex.shoppingguide.page.index.home.bean.HomeCategoryBean;

import java.util.List;

/**
 * 九块九顶部分类导航：点一项显示它的分类页
 */
public class NineNavAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the caller's list without copying it. IndexNinePresenter passes its own categories
     * list, so its clear and addAll show up here once notifyDataSetChanged is called.
     */
    private final List<HomeCategoryBean> categories;
    private final ViewPager pager;

    public NineNavAdapter(List<HomeCategoryBean> categories, ViewPager pager) {
        this.categories = categories;
        this.pager = pager;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The anonymous subclass is needed because ViewHolder is abstract. The root of
        // item_nine_nav must be a TextView, since onBindViewHolder casts itemView to TextView.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_nine_nav, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(categories.get(position).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens, not captured at bind time, so it
                // stays correct after the list changes.
                pager.setCurrentItem(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }
}
