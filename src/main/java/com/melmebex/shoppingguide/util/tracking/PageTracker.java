package com.melmebex.shoppingguide.util.tracking;

import android.content.Context;

import com.melmebex.shoppingguide.util.common.LogUtil;

import java.util.ArrayList;
import java.util.List;

/// 页面统计：记录显示过的页面名
public class PageTracker {

    private static final List<String> trackedPages = new ArrayList<>();

    public static void trackPage(Context context, String name) {
        LogUtil.log("PageTracker-trackPage-->" + name);
        trackedPages.add(name);
    }

    /// 进入页面前设定页面名，页面显示时再 trackPage
    public static void initPage(Context context, String name) {
        LogUtil.log("PageTracker-initPage-->" + name);
    }

    public static void trackPage(Context context, String index, String type, String name, String id) {
        LogUtil.log("PageTracker-trackPage-->" + index + "," + type + "," + name + "," + id);
        trackedPages.add(name);
    }

    public static List<String> getTrackedPages() {
        return trackedPages;
    }
}
