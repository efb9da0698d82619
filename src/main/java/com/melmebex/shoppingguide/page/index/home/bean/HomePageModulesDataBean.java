/*
 * Carries one module entry read from the server: a title, an image to show and a url that a tap
 * opens. IndexHomePresenter uses only the first entry of the float module.
 */
package com.melmebex.shoppingguide.page.index.home.bean;

/**
 * 功能描述：模块数据
 */
public class HomePageModulesDataBean {

    private String title;
    private String image;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
