/*
 * Holds one entry of the list carried by DdqNewDataBean, plus a nested list of ListBean items that
 * repeat the entry's fields except type. Each field is a plain value with a matching getter and
 * setter that do no checks or conversion, and the snake_case names are kept as they stand. Price,
 * coupon value and the count fields are Strings, so any arithmetic needs parsing by the caller.
 * start_time is a long, and the flags and codes are ints. Unset fields stay null for objects and 0
 * for numbers.
 */
package com.melmebex.shoppingguide.page.index.ddq.bean;

import java.util.List;

public class DdqNewListBean {
    /**
     * Nested items shaped like this entry. The field is null until setList is called, and setList
     * stores the caller's list itself, so later changes to that list show through getList.
     */
    private List<ListBean> list;

    /**
     * coupon_value, price, quan_num, quan_over and sell_num are text rather than numbers, so a
     * caller that parses them must handle null or non-numeric text.
     */
    private String coupon_value;

    private String goods_id;

    private String huodong_type;
    private String id;

    private String image;

    /**
     * is_video is an int rather than a boolean: it reads 0 when never set, and the setter accepts
     * any int value.
     */
    private int is_video;

    private String new_words;

    private int overdue;

    private String price;

    private String quan_num;

    private String quan_over;

    private String sell_num;

    /**
     * start_time is a long, so values beyond the int range fit, and the bean does not record which
     * unit it holds.
     */
    private long start_time;

    private int tag;

    private String title;

    /**
     * Only the outer entry has type; ListBean has no counterpart, so copying a ListBean into an
     * outer entry leaves type at 0.
     */
    private int type;

    /**
     * The nested class is static, so it can be created without an outer DdqNewListBean. It carries
     * the same fifteen scalar fields as the outer entry, minus type and with no list of its own,
     * so the nesting stops at one level.
     */
    public static class ListBean {
        private String coupon_value;

        private String goods_id;

        private String huodong_type;

        private String id;

        private String image;

        private int is_video;

        private String new_words;

        private int overdue;

        private String price;

        private String quan_num;

        private String quan_over;

        private String sell_num;

        private long start_time;

        private int tag;

        private String title;

        public String getCoupon_value() {
            return coupon_value;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getHuodong_type() {
            return huodong_type;
        }

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public int getIs_video() {
            return is_video;
        }

        public String getNew_words() {
            return new_words;
        }

        public int getOverdue() {
            return overdue;
        }

        public String getPrice() {
            return price;
        }

        public String getQuan_num() {
            return quan_num;
        }

        public String getQuan_over() {
            return quan_over;
        }

        public String getSell_num() {
            return sell_num;
        }

        public long getStart_time() {
            return start_time;
        }

        public int getTag() {
            return tag;
        }

        public String getTitle() {
            return title;
        }

        public void setCoupon_value(String coupon_value) {
            this.coupon_value = coupon_value;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public void setHuodong_type(String huodong_type) {
            this.huodong_type = huodong_type;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setIs_video(int is_video) {
            this.is_video = is_video;
        }

        public void setNew_words(String new_words) {
            this.new_words = new_words;
        }

        public void setOverdue(int overdue) {
            this.overdue = overdue;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setQuan_num(String quan_num) {
            this.quan_num = quan_num;
        }

        public void setQuan_over(String quan_over) {
            this.quan_over = quan_over;
        }

        public void setSell_num(String sell_num) {
            this.sell_num = sell_num;
        }

        public void setStart_time(long start_time) {
            this.start_time = start_time;
        }

        public void setTag(int tag) {
            this.tag = tag;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public String getCoupon_value() {
        return coupon_value;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getHuodong_type() {
        return huodong_type;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getIs_video() {
        return is_video;
    }

    /**
     * Returns the stored list reference itself, or null if setList was never called, so callers
     * that iterate it need a null check.
     */
    public List<ListBean> getList() {
        return list;
    }

    public String getNew_words() {
        return new_words;
    }

    public int getOverdue() {
        return overdue;
    }

    public String getPrice() {
        return price;
    }

    public String getQuan_num() {
        return quan_num;
    }

    public String getQuan_over() {
        return quan_over;
    }

    public String getSell_num() {
        return sell_num;
    }

    public long getStart_time() {
        return start_time;
    }

    public int getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns 0 when setType was never called, which a caller cannot tell apart from an explicit
     * 0.
     */
    public int getType() {
        return type;
    }

    public void setCoupon_value(String coupon_value) {
        this.coupon_value = coupon_value;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setHuodong_type(String huodong_type) {
        this.huodong_type = huodong_type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIs_video(int is_video) {
        this.is_video = is_video;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setNew_words(String new_words) {
        this.new_words = new_words;
    }

    public void setOverdue(int overdue) {
        this.overdue = overdue;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setQuan_num(String quan_num) {
        this.quan_num = quan_num;
    }

    public void setQuan_over(String quan_over) {
        this.quan_over = quan_over;
    }

    public void setSell_num(String sell_num) {
        this.sell_num = sell_num;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
