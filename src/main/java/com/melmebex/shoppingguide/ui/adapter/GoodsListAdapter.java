/*
 * Binds a list of NormGoodsBean to item_goods rows, showing each entry's image, title, price and
 * coupon value. setData replaces the list and redraws every row. A click goes to the registered
 * listener when one is set and to GoodsOpener otherwise. getData returns the list the adapter
 * holds, so changes made to it elsewhere show up only after a notify call.
 */
package com.melmebex.shoppingguide.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1188384.R;
import com.melmebex.shoppingguide.data.remote.ShopApi;
import com.melmebex.shoppingguide.model.NormGoodsBean;
import com.melmebex.shoppingguide.page.footprint.GoodsOpener;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表：图片、标题、价格、券
 */
public class GoodsListAdapter extends RecyclerView.Adapter<GoodsListAdapter.Holder> {

    /**
     * Lets a screen take over item clicks; with none set, GoodsOpener opens the goods.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, NormGoodsBean goods);
    }

    private final Context context;
    /**
     * Never null, since setData puts an empty list in place of null, so getItemCount and binding
     * always have a list to read.
     */
    private List<NormGoodsBean> data = new ArrayList<>();
    private OnItemClickListener listener;

    public GoodsListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<NormGoodsBean> data) {
        this.data = data == null ? new ArrayList<NormGoodsBean>() : data;
        notifyDataSetChanged();
    }

    public List<NormGoodsBean> getData() {
        return data;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final NormGoodsBean goods = data.get(position);
        // Cleared first so a recycled row does not show the previous goods' picture while the new
        // one loads.
        holder.image.setImageDrawable(null);
        ShopApi.loadImage(holder.image, goods.getImage());
        holder.title.setText(goods.getTitle());
        // Price and coupon go through the goods_price and goods_coupon string formats, which
        // decide their units and wording.
        holder.price.setText(context.getString(R.string.goods_price, goods.getPrice()));
        holder.coupon.setText(context.getString(R.string.goods_coupon, goods.getCoupon_value()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time so it reflects moves since binding, and it
                // can be RecyclerView.NO_POSITION if the row was removed; goods itself is the
                // object captured at bind time.
                int p = holder.getAdapterPosition();
                if (listener != null) {
                    listener.onItemClick(p, goods);
                } else {
                    GoodsOpener.open(context, goods);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Caches the four child views once per row so binding does no view lookups.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView title, price, coupon;

        Holder(View item) {
            super(item);
            image = (ImageView) item.findViewById(R.id.goods_image);
            title = (TextView) item.findViewById(R.id.goods_title);
            price = (TextView) item.findViewById(R.id.goods_price);
            coupon = (TextView) item.findViewById(R.id.goods_coupon);
        }
    }
}
