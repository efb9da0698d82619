/*
 * A SpaceItemDecoration with type fixed at 0 and the given dp spacing.
 */
package com.melmebex.shoppingguide.util.recycler;

import android.content.Context;

public class HomeSpaceItemDecoration extends SpaceItemDecoration {

    public HomeSpaceItemDecoration(Context context, int spaceDp) {
        super(context, 0, spaceDp);
    }
}
