/*
 * Page-tracking calls that only write their arguments to the debug log through LogUtil; the
 * context argument is not read.
 */
package com.melmebex.shoppingguide.util.tracking;

import android.content.Context;

import com.melmebex.shoppingguide.util.common.LogUtil;

/// 页面统计：按页面名记下显示过的页面
public class PageTracker {

    public static void trackPage(Context context, String name) {
        LogUtil.log("PageTracker-trackPage-->" + name);
    }

    /// 进入页面前设定页面名，页面显示时再 trackPage
    public static void initPage(Context context, String name) {
        LogUtil.log("PageTracker-initPage-->" + name);
    }

    /**
     * Joins index, type, name and id with commas in that order; a null argument prints as "null".
     */
    public static void trackPage(Context context, String index, String type, String name, String id) {
        LogUtil.log("PageTracker-trackPage-->" + index + "," + type + "," + name + "," + id);
    }
}
