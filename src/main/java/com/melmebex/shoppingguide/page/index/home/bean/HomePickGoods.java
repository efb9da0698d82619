/*
 * Pairs a list of NormGoodsBean items with a saving amount held as a long; the list stays null
 * until setList is called, and saving starts at 0.
 */
package com.melmebex.shoppingguide.page.index.home.bean;

import com.melmebex.shoppingguide.model.NormGoodsBean;

import java.util.List;

/**
 * 描述：小编推荐精选
 */

public class HomePickGoods {
    private List<NormGoodsBean> list;

    private long saving;

    public List<NormGoodsBean> getList() {
        return list;
    }

    public long getSaving() {
        return saving;
    }

    public void setList(List<NormGoodsBean> list) {
        this.list = list;
    }

    public void setSaving(long saving) {
        this.saving = saving;
    }
}
