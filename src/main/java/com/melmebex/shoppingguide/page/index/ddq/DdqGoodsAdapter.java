/*
 * Binds a list of limited-time goods to item_goods rows. Each bind clears the image and starts an
 * asynchronous ShopApi.loadImage, then fills the title, the formatted price and the coupon text.
 * The list is kept by reference, so changes to it show only after the usual notify calls.
 */
package com.melmebex.shoppingguide.page.index.ddq;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1188384.R;
import com.melmebex.shoppingguide.data.remote.ShopApi;
import com.melmebex.shoppingguide.page.index.ddq.bean.DdqNewListBean;

import java.util.List;

/**
 * 限时抢一场的商品：图片、标题、价格、券
 */
public class DdqGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<DdqNewListBean.ListBean> goods;

    public DdqGoodsAdapter(List<DdqNewListBean.ListBean> goods) {
        this.goods = goods;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An anonymous subclass because ViewHolder is abstract; child views are looked up again on
        // every bind.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_goods, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DdqNewListBean.ListBean item = goods.get(position);
        View view = holder.itemView;
        ImageView image = (ImageView) view.findViewById(R.id.goods_image);
        // Clearing first stops a recycled row from showing the previous goods' picture while the
        // new one loads.
        image.setImageDrawable(null);
        ShopApi.loadImage(image, item.getImage());
        ((TextView) view.findViewById(R.id.goods_title)).setText(item.getTitle());
        ((TextView) view.findViewById(R.id.goods_price)).setText(view.getContext().getString(R.string.goods_price, item.getPrice()));
        ((TextView) view.findViewById(R.id.goods_coupon)).setText(view.getContext().getString(R.string.goods_coupon, item.getCoupon_value()));
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }
}
