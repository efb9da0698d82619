package com.melmebex.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.widget.Checkable;
import android.widget.FrameLayout;

/**
 * 可CHECK的TabItem
 */
public abstract class CheckableTabItem extends FrameLayout implements Checkable {
    /**
     * Creates a new empty Layout.
     *
     * @param context Interface to application's global information
     */
    public CheckableTabItem(Context context) {
        super(context);
    }
}
