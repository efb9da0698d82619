/*
 * Drives the favorites screen behind CollectView. It either shows the not-logged-in state or
 * fetches the user's favorites through ShopApi into a two-column grid. In manage mode, taps toggle
 * goods ids into a selected set, and that set can be deleted on the server. Every entry point
 * calls init first, which builds the adapter, the item decoration and the click listeners once.
 * One shared callback handles both the fetch and the delete reply, and every change to the list or
 * the selection ends in showChosen.
 */
package com.melmebex.shoppingguide.page.favorite.presenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.dataoke.shoppingguide.app1188384.R;
import com.google.gson.reflect.TypeToken;
import com.melmebex.shoppingguide.data.local.UserStore;
import com.melmebex.shoppingguide.data.remote.ShopApi;
import com.melmebex.shoppingguide.model.NormGoodsBean;
import com.melmebex.shoppingguide.page.favorite.CollectView;
import com.melmebex.shoppingguide.page.footprint.GoodsOpener;
import com.melmebex.shoppingguide.page.personal.login.UserLoginActivity;
import com.melmebex.shoppingguide.ui.adapter.GoodsListAdapter;
import com.melmebex.shoppingguide.util.common.LoginChecker;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 收藏：未登录提示、列表与数量、管理（选择、删除）
 */
public class FavoritePresenterImpl implements FavoritePresenter, View.OnClickListener {

    /**
     * Gson type for the data array, used for both the fetch and the delete reply.
     */
    private static final Type GOODS_LIST = new TypeToken<List<NormGoodsBean>>() {
    }.getType();

    private final CollectView view;
    private GoodsListAdapter adapter;
    /**
     * True while manage mode is on; taps then select goods instead of opening them.
     */
    private boolean choosing;
    /**
     * Ids of the selected goods; showList and setChoosing clear it, so it does not outlive the
     * data or mode it was built for.
     */
    private final Set<String> chosen = new HashSet<>();
    /**
     * Reused by the decoration on every draw instead of being allocated per frame.
     */
    private final Paint paint = new Paint();

    public FavoritePresenterImpl(CollectView view) {
        this.view = view;
    }

    private Context context() {
        return view.getHostActivity();
    }

    /// 第一次使用时设置列表与按钮
    private void init() {
        // The adapter doubles as the initialized flag, so repeated calls do nothing.
        if (adapter != null) {
            return;
        }
        adapter = new GoodsListAdapter(context());
        adapter.setOnItemClickListener(new GoodsListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, NormGoodsBean goods) {
                if (!choosing) {
                    GoodsOpener.open(context(), goods);
                } else if (!chosen.remove(goods.getId())) {
                    chosen.add(goods.getId());
                }
                // Runs in both modes; outside manage mode it only refreshes the counts.
                showChosen();
            }
        });
        RecyclerView list = view.getRecyclerGoodsList();
        list.setLayoutManager(new GridLayoutManager(context(), 2));
        list.setAdapter(adapter);
        list.addItemDecoration(new RecyclerView.ItemDecoration() {
            // 失效的变淡，选中的加红框
            @Override
            public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
                for (int i = 0; i < parent.getChildCount(); i++) {
                    View child = parent.getChildAt(i);
                    int position = parent.getChildAdapterPosition(child);
                    // getChildAdapterPosition is negative for a view with no current position, and
                    // the data may have shrunk since layout, so such children are skipped.
                    if (position < 0 || position >= adapter.getItemCount()) {
                        continue;
                    }
                    NormGoodsBean goods = adapter.getData().get(position);
                    // Overdue goods get a translucent white fill drawn over the cell, which fades
                    // them.
                    if (goods.getOverdue() == 1) {
                        paint.setStyle(Paint.Style.FILL);
                        paint.setColor(0x99FFFFFF);
                        canvas.drawRect(child.getLeft(), child.getTop(), child.getRight(), child.getBottom(), paint);
                    }
                    // The selection border shows only in manage mode, a 6 px stroke in the bm
                    // color.
                    if (choosing && chosen.contains(goods.getId())) {
                        paint.setStyle(Paint.Style.STROKE);
                        paint.setStrokeWidth(6);
                        paint.setColor(ContextCompat.getColor(parent.getContext(), R.color.bm));
                        canvas.drawRect(child.getLeft(), child.getTop(), child.getRight(), child.getBottom(), paint);
                    }
                }
            }
        });
        view.getLinearCollectManage().setOnClickListener(this);
        view.getCheckboxCollectAll().setOnClickListener(this);
        view.getCheckboxCollectInvalid().setOnClickListener(this);
        view.getLinearCollectDelete().setOnClickListener(this);
        view.getBtnErrorReload().setOnClickListener(this);
        // Clicks on the ao child reach the last branch of onClick, which opens the login page.
        view.getLinearNotLogin().findViewById(R.id.ao).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == view.getLinearCollectManage()) {
            setChoosing(!choosing);
        } else if (v == view.getCheckboxCollectAll()) {
            // Select-all rebuilds the set from scratch: checked selects every id, unchecked leaves
            // none.
            chosen.clear();
            if (view.getCheckboxCollectAll().isChecked()) {
                for (NormGoodsBean goods : adapter.getData()) {
                    chosen.add(goods.getId());
                }
            }
            showChosen();
        } else if (v == view.getCheckboxCollectInvalid()) {
            // Select-invalid adds or removes only overdue ids and leaves other selections intact.
            for (NormGoodsBean goods : adapter.getData()) {
                if (goods.getOverdue() != 1) {
                    continue;
                }
                if (view.getCheckboxCollectInvalid().isChecked()) {
                    chosen.add(goods.getId());
                } else {
                    chosen.remove(goods.getId());
                }
            }
            showChosen();
        } else if (v == view.getLinearCollectDelete()) {
            delete();
        } else if (v == view.getBtnErrorReload()) {
            // Reload after an error uses the first-load code, so the loading layout shows.
            loadData(70002);
        } else {
            // Any other registered view, here only the ao child, opens the login page.
            context().startActivity(new Intent(context(), UserLoginActivity.class));
        }
    }

    @Override
    public void reset() {
        // init runs first so that setChoosing has an adapter to count against.
        init();
        setChoosing(false);
    }

    /// 70002 首次加载（显示加载中），70001 下拉或页面再次显示
    @Override
    public void loadData(int type) {
        init();
        boolean loggedIn = LoginChecker.isLoggedIn(context());
        // The manage control is hidden when logged out.
        view.getLinearCollectManage().setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        if (!loggedIn) {
            // Logged out: leave manage mode, empty the list and show only the not-logged-in
            // layout; no request is sent.
            reset();
            showList(new ArrayList<NormGoodsBean>());
            showState(view.getLinearNotLogin());
            // Stops any pull-to-refresh spinner, since no callback will arrive.
            view.getSwipeToLoadLayout().setRefreshing(false);
            return;
        }
        // 70002 switches to the loading layout; any other code keeps the current state and only
        // hides the not-logged-in layout.
        if (type == 70002) {
            showState(view.getLinearLoading());
        } else {
            view.getLinearNotLogin().setVisibility(View.GONE);
        }
        // The stored token is appended raw to the query, and the reply arrives in callback.
        ShopApi.get(context(), "api/favorite?token=" + UserStore.getToken(context()), GOODS_LIST, callback);
    }

    private void delete() {
        // With nothing selected, no request is sent.
        if (chosen.isEmpty()) {
            return;
        }
        Map<String, String> form = new HashMap<>();
        form.put("token", UserStore.getToken(context()));
        // Ids are comma-joined in the set's iteration order, for example "5,9" or "9,5" for ids 5
        // and 9.
        form.put("ids", TextUtils.join(",", chosen));
        // The reply is treated as the new list, so the shared callback redraws it and clears the
        // selection.
        ShopApi.post(context(), "api/favorite/delete", form, GOODS_LIST, callback);
    }

    /**
     * On success it hides every state layout and replaces the list; on error it shows the reload
     * layout and leaves the old list in place.
     */
    private final ShopApi.Callback<List<NormGoodsBean>> callback = new ShopApi.Callback<List<NormGoodsBean>>() {
        @Override
        public void onSuccess(List<NormGoodsBean> data, int total) {
            view.getSwipeToLoadLayout().setRefreshing(false);
            showState(null);
            showList(data);
        }

        @Override
        public void onError(String message) {
            view.getSwipeToLoadLayout().setRefreshing(false);
            showState(view.getLinearErrorReload());
        }
    };

    /// 加载中、出错、未登录三个布局只显示 state（null 全隐藏）
    private void showState(View state) {
        // Exactly the given layout becomes visible; passing null hides all three.
        for (View v : new View[]{view.getLinearLoading(), view.getLinearErrorReload(), view.getLinearNotLogin()}) {
            v.setVisibility(v == state ? View.VISIBLE : View.GONE);
        }
    }

    private void showList(List<NormGoodsBean> goods) {
        // New data makes old selections meaningless, so the set is cleared before anything is
        // counted.
        chosen.clear();
        adapter.setData(goods);
        // Both selection bars are hidden when the list is empty.
        int bases = goods.isEmpty() ? View.GONE : View.VISIBLE;
        view.getLinearAllBase().setVisibility(bases);
        view.getLinearInvalidBase().setVisibility(bases);
        showChosen();
    }

    private void setChoosing(boolean choosing) {
        // Entering or leaving manage mode always starts with nothing selected.
        this.choosing = choosing;
        chosen.clear();
        int shown = choosing ? View.VISIBLE : View.GONE;
        view.getLinearAllCbx().setVisibility(shown);
        view.getLinearInvalidCbx().setVisibility(shown);
        view.getLinearCollectDelete().setVisibility(shown);
        view.getTvCollectManage().setText(choosing ? R.string.collect_done : R.string.manage);
        showChosen();
    }

    /// 数量与复选框跟随列表和选中的商品
    private void showChosen() {
        // One pass counts the overdue goods and how many of them are selected.
        int invalid = 0;
        int chosenInvalid = 0;
        for (NormGoodsBean goods : adapter.getData()) {
            if (goods.getOverdue() == 1) {
                invalid++;
                chosenInvalid += chosen.contains(goods.getId()) ? 1 : 0;
            }
        }
        view.getTvCollectAllNum().setText(String.valueOf(adapter.getItemCount()));
        view.getTvCollectInvalidNum().setText(String.valueOf(invalid));
        // Select-all is checked only when the set is non-empty and its size equals the item count,
        // for example 4 of 4; an empty list leaves it unchecked.
        view.getCheckboxCollectAll().setChecked(!chosen.isEmpty() && chosen.size() == adapter.getItemCount());
        // Select-invalid is checked only when at least one invalid item exists and all of them are
        // selected, for example 2 of 2.
        view.getCheckboxCollectInvalid().setChecked(invalid > 0 && chosenInvalid == invalid);
        // Invalidate redraws the list, so the decoration picks up the new selection marks.
        view.getRecyclerGoodsList().invalidate();
    }
}
