/*
 * Fades a title view's white background in as the scroll offset y grows, building a new drawable
 * on every call.
 */
package com.melmebex.shoppingguide.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.melmebex.shoppingguide.util.common.DensityUtil;

/// 标题栏背景随滚动渐显：顶部透明，150dp 处不透明
public class TitleScrollHelper {

    public static void updateTitle(Context context, int y, int oldy, View title) {
        // With density 2, 150dp is 300px: y=150 gives alpha 127, y of 300 or more gives 255, and a
        // negative overscroll offset clamps to 0.
        int alpha = Math.max(0, Math.min(255, y * 255 / DensityUtil.dip2px(context, 150)));
        ColorDrawable background = new ColorDrawable(Color.WHITE);
        background.setAlpha(alpha);
        title.setBackground(background);
    }
}
