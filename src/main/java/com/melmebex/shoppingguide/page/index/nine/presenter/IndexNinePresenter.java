/*
 * Loads the nine-yuan category list for a given type and keeps a pager, its tab layout and a
 * horizontal navigation list in step with it. loadPageData remembers the type for refresh and
 * retry, then requests api/nine/category. On success it replaces the contents of the shared
 * categories list and calls showPages, which installs the adapters on the first success and only
 * notifies them after that. A pushed category id waits in jumpPage until a loaded category matches
 * it.
 */
package com.melmebex.shoppingguide.page.index.nine.presenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.melmebex.shoppingguide.data.remote.ShopApi;
import com.melmebex.shoppingguide.page.index.home.bean.HomeCategoryBean;
import com.melmebex.shoppingguide.page.index.nine.IndexNineView;
import com.melmebex.shoppingguide.page.index.nine.NineGoodsFragment;
import com.melmebex.shoppingguide.page.index.nine.NineNavAdapter;

import java.util.ArrayList;
import java.util.List;

public class IndexNinePresenter {

    private final IndexNineView view;
    /**
     * This single list backs the pager adapter, the tab titles and NineNavAdapter, so it is
     * changed in place and never replaced.
     */
    private final List<HomeCategoryBean> categories = new ArrayList<>();
    /**
     * The type from the last request, reused by refresh.
     */
    private int type;
    /**
     * The id of a pending pushed category, or null when there is none.
     */
    private String jumpPage;

    public IndexNinePresenter(IndexNineView view) {
        this.view = view;
    }

    public void loadPageData(final int type) {
        this.type = type;
        view.getLinearErrorReload().setVisibility(View.GONE);
        // A pull-to-refresh already shows its own spinner, so the loading layout is shown only for
        // other loads.
        if (!view.getSwipeToLoadLayout().isRefreshing()) {
            view.getLinearLoading().setVisibility(View.VISIBLE);
        }
        ShopApi.get(view.getHostActivity(), "api/nine/category?type=" + type,
                new TypeToken<List<HomeCategoryBean>>() {
                }.getType(), new ShopApi.Callback<List<HomeCategoryBean>>() {
                    @Override
                    public void onSuccess(List<HomeCategoryBean> data, int total) {
                        view.getLinearLoading().setVisibility(View.GONE);
                        view.getSwipeToLoadLayout().setRefreshing(false);
                        // Clearing and refilling in place keeps the adapters' shared reference to
                        // this list valid.
                        categories.clear();
                        categories.addAll(data);
                        showPages();
                    }

                    @Override
                    public void onError(String message) {
                        view.getLinearLoading().setVisibility(View.GONE);
                        view.getSwipeToLoadLayout().setRefreshing(false);
                        view.getLinearErrorReload().setVisibility(View.VISIBLE);
                        // The listener is set again on every error and retries with the type this
                        // request used.
                        view.getBtnErrorReload().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadPageData(type);
                            }
                        });
                    }
                });
    }

    public void refresh() {
        loadPageData(type);
    }

    /** page: 推送所指分类的 id */
    public void handlePushJump(String page) {
        // If the categories are already loaded, this jumps right away; otherwise the id waits
        // until showPages runs.
        jumpPage = page;
        jump();
    }

    private void showPages() {
        ViewPager pager = view.getViewPager();
        RecyclerView navigation = view.getRecyclerNineNewNavigation();
        if (pager.getAdapter() == null) {
            // A state pager adapter whose getItemPosition returns POSITION_NONE drops and rebuilds
            // every page on notifyDataSetChanged. Each category page is therefore recreated and
            // reloads its goods after every successful load.
            pager.setAdapter(new FragmentStatePagerAdapter(view.getPageFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    return NineGoodsFragment.newInstance(String.valueOf(categories.get(position).getId()));
                }

                @Override
                public int getCount() {
                    return categories.size();
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    return categories.get(position).getName();
                }

                @Override
                public int getItemPosition(Object object) {
                    return PagerAdapter.POSITION_NONE;
                }
            });
            // The tab layout and the navigation list are attached only once, together with the
            // pager adapter.
            view.getTabLayout().setViewPager(pager);
            navigation.setLayoutManager(new LinearLayoutManager(view.getHostActivity(), LinearLayoutManager.HORIZONTAL, false));
            navigation.setAdapter(new NineNavAdapter(categories, pager));
        } else {
            pager.getAdapter().notifyDataSetChanged();
            view.getTabLayout().notifyDataSetChanged();
            navigation.getAdapter().notifyDataSetChanged();
        }
        // jump runs after the adapters know the new page count, so setCurrentItem can reach any
        // loaded index.
        jump();
    }

    private void jump() {
        // The jumpPage null check in the loop condition ends the loop after the first match. For
        // example, jumpPage "12" with ids 3, 12 and 40 selects page 1 and clears jumpPage. With no
        // match, the id stays pending for the next load.
        for (int i = 0; jumpPage != null && i < categories.size(); i++) {
            if (jumpPage.equals(String.valueOf(categories.get(i).getId()))) {
                view.getViewPager().setCurrentItem(i);
                jumpPage = null;
            }
        }
    }
}
