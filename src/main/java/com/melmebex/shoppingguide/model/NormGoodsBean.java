/*
 * Gson-mapped goods record whose snake_case fields match the server's JSON keys; it has no
 * setters, so its values come from deserialization.
 */
package com.melmebex.shoppingguide.model;

/**
 * 通用商品
 */
public class NormGoodsBean {

    /**
     * id identifies the goods for favorite selection, deletion and removing duplicates from the
     * footprint.
     */
    private String id;
    private String category_id;
    private String title;
    private String image;
    private String price;
    private String original_price;
    private String coupon_value;
    private String sell_num;
    private long start_time;
    /**
     * overdue == 1 marks an invalid item, which the favorites page fades and counts as invalid.
     */
    private int overdue;
    /**
     * Either a full address or a path that ShopApi.url resolves when the goods is opened.
     */
    private String url;

    public String getId() {
        return id;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public String getCoupon_value() {
        return coupon_value;
    }

    public String getSell_num() {
        return sell_num;
    }

    public long getStart_time() {
        return start_time;
    }

    public int getOverdue() {
        return overdue;
    }

    public String getUrl() {
        return url;
    }
}
