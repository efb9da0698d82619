/*
 * Holds one category as parsed from the server: a numeric id and a display name. The same bean is
 * parsed from both the home and the nine-yuan category responses.
 */
package com.melmebex.shoppingguide.page.index.home.bean;

/**
 * 首页分类
 */
public class HomeCategoryBean {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
