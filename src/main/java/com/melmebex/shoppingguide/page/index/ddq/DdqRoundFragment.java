/*
 * Shows the goods of one flash-sale round as a list. newInstance stores the round as a Gson JSON
 * string in the arguments Bundle, along with a started flag. onCreateView parses the round back,
 * sets the status text from the flag and fills the list through DdqGoodsAdapter. The float button
 * held by IndexDdqNewFragment is rebound to this page's list when the view is created and again on
 * every visibility-hint change.
 */
package com.melmebex.shoppingguide.page.index.ddq;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1188384.R;
import com.google.gson.Gson;
import com.melmebex.shoppingguide.page.index.ddq.bean.DdqNewListBean;
import com.melmebex.shoppingguide.util.recycler.FloatButtonHelper;

/**
 * 限时抢：一场的商品
 */
public class DdqRoundFragment extends Fragment {

    /**
     * Stays null until onCreateView runs. setUserVisibleHint can be called before that, so
     * bindFloat may be handed a null list.
     */
    private RecyclerView list;

    public static DdqRoundFragment newInstance(DdqNewListBean round, boolean started) {
        Bundle bundle = new Bundle();
        // The round goes into the Bundle as JSON, so onCreateView works on its own parsed
        // instance, and the data survives fragment recreation along with the arguments.
        bundle.putString("round", new Gson().toJson(round));
        bundle.putBoolean("started", started);
        DdqRoundFragment fragment = new DdqRoundFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_goods_list, container, false);
        DdqNewListBean round = new Gson().fromJson(getArguments().getString("round"), DdqNewListBean.class);
        TextView text = (TextView) root.findViewById(R.id.page_text);
        // The started flag only picks the status text shown above the list; the list content is
        // the same either way.
        text.setText(getArguments().getBoolean("started") ? R.string.ddq_started : R.string.ddq_waiting);
        text.setVisibility(View.VISIBLE);
        list = (RecyclerView) root.findViewById(R.id.goods_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(new DdqGoodsAdapter(round.getList()));
        bindFloat();
        return root;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        bindFloat();
    }

    /** 悬浮按钮归当前显示的场次页 */
    private void bindFloat() {
        FloatButtonHelper.bind(this, list, IndexDdqNewFragment.getRelativeFloatBtn(), IndexDdqNewFragment.getTvFloatBtnNumCurrent(),
                IndexDdqNewFragment.getTvFloatBtnNumTotal(), IndexDdqNewFragment.getLinearFloatBtnToTop());
    }
}
