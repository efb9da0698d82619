/*
 * Spaces grid items with a bottom gap and horizontal gaps of space pixels, dividing each gap
 * between neighbours so that every column loses the same width.
 */
package com.melmebex.shoppingguide.util.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melmebex.shoppingguide.util.common.DensityUtil;

/// 网格条目间距，各列等宽
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int type;
    private final int space;

    public SpaceItemDecoration(Context context, int type, int spaceDp) {
        this.type = type;
        // Converted from dp once, at construction, using the given context's density.
        space = DensityUtil.dip2px(context, spaceDp);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Works only under a GridLayoutManager; the casts throw for any other layout manager.
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        // With 3 spans and space 30 the insets (left, right) are (0, 20), (10, 10) and (20, 0), so
        // every column loses 20. A full-width item of span size 3 gets (0, 0).
        outRect.left = lp.getSpanIndex() * space / spanCount;
        outRect.right = space - (lp.getSpanIndex() + lp.getSpanSize()) * space / spanCount;
        outRect.bottom = space;
    }
}
