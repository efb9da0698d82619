/*
 * Keeps one process-wide position string in a static field, starting at "-1", with a static setter
 * and getter.
 */
package com.melmebex.shoppingguide.data.local;

/// 首页 ViewPager 的位置
public class IndexPositionStore {

    private static String position = "-1";

    public static void setPosition(String position) {
        IndexPositionStore.position = position;
    }

    public static String getPosition() {
        return position;
    }
}
