/*
 * Shows the locally stored footprint in a two-column grid, with a back button that finishes the
 * activity. On every onResume the list is reloaded from GoodsOpener.footprint, most recent first,
 * and an empty-state view is shown when the list has no goods.
 */
package com.melmebex.shoppingguide.page.footprint;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dataoke.shoppingguide.app1188384.R;
import com.melmebex.shoppingguide.ui.adapter.GoodsListAdapter;

/**
 * 浏览足迹：最新在前
 */
public class BrowseGoodsActivity extends Activity {

    private GoodsListAdapter adapter;
    private View empty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browse_goods);
        RecyclerView list = (RecyclerView) findViewById(R.id.browse_list);
        list.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new GoodsListAdapter(this);
        list.setAdapter(adapter);
        empty = findViewById(R.id.browse_empty);
        findViewById(R.id.browse_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reading here rather than in onCreate picks up goods recorded while this screen was in
        // the background.
        adapter.setData(GoodsOpener.footprint(this));
        // The empty view follows the item count, for example visible at 0 and gone at 1 or more.
        empty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }
}
