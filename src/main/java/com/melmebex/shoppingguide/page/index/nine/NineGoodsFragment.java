/*
 * Shows the goods of one nine-yuan category. newInstance stores the category id as a string
 * argument. onCreateView inflates the shared goods list layout, fills it from api/nine/goods with
 * that id, and shows an error hint in the page text on failure. The IndexNineNewFragment float
 * button is rebound to this page's list whenever the view is created and whenever the visibility
 * hint changes.
 */
package com.melmebex.shoppingguide.page.index.nine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1188384.R;
import com.google.gson.reflect.TypeToken;
import com.melmebex.shoppingguide.data.remote.ShopApi;
import com.melmebex.shoppingguide.model.NormGoodsBean;
import com.melmebex.shoppingguide.ui.adapter.GoodsListAdapter;
import com.melmebex.shoppingguide.util.recycler.FloatButtonHelper;

import java.util.List;

/**
 * 九块九：一个分类的商品
 */
public class NineGoodsFragment extends Fragment {

    /**
     * Stays null until onCreateView runs, so a visibility-hint change before then binds a null
     * list.
     */
    private RecyclerView list;

    public static NineGoodsFragment newInstance(String categoryId) {
        Bundle bundle = new Bundle();
        bundle.putString("cid", categoryId);
        NineGoodsFragment fragment = new NineGoodsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_goods_list, container, false);
        // Declared final because the request callback uses it to show the error hint.
        final TextView text = (TextView) root.findViewById(R.id.page_text);
        list = (RecyclerView) root.findViewById(R.id.goods_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        final GoodsListAdapter adapter = new GoodsListAdapter(getContext());
        list.setAdapter(adapter);
        // The request runs on every view creation, so a page whose view the pager destroys and
        // rebuilds loads its goods again.
        ShopApi.get(getContext(), "api/nine/goods?cid=" + getArguments().getString("cid"),
                new TypeToken<List<NormGoodsBean>>() {
                }.getType(), new ShopApi.Callback<List<NormGoodsBean>>() {
                    @Override
                    public void onSuccess(List<NormGoodsBean> data, int total) {
                        adapter.setData(data);
                    }

                    @Override
                    public void onError(String message) {
                        // The page text is reused for the error hint; this page offers no retry.
                        text.setText(R.string.error_hint);
                        text.setVisibility(View.VISIBLE);
                    }
                });
        // The float button is bound as soon as the adapter is set, before the goods have arrived.
        bindFloat();
        return root;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        bindFloat();
    }

    /** 悬浮按钮归当前显示的分类页 */
    private void bindFloat() {
        FloatButtonHelper.bind(this, list, IndexNineNewFragment.getRelativeFloatBtn(), IndexNineNewFragment.getTvFloatBtnNumCurrent(),
                IndexNineNewFragment.getTvFloatBtnNumTotal(), IndexNineNewFragment.getLinearFloatBtnToTop());
    }
}
