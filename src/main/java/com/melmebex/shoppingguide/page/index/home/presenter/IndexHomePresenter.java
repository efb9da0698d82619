/*
 * Builds the home screen. The pager's first page is the pick page and the rest are categories from
 * api/home/categories; the screen also shows a float ad, a search hint and a category grid.
 * initPager must run before loadData, because onSuccess notifies the adapter and tab layout that
 * initPager installs. The pages and names lists are filled only once. The selected page is saved
 * through IndexPositionStore and restored after the pages load.
 */
package com.melmebex.shoppingguide.page.index.home.presenter;

import android.app.SearchManager;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ArrayAdapter;

import com.dataoke.shoppingguide.app1188384.R;
import com.google.gson.reflect.TypeToken;
import com.melmebex.shoppingguide.data.local.IndexPositionStore;
import com.melmebex.shoppingguide.data.remote.ShopApi;
import com.melmebex.shoppingguide.page.index.home.HomeCategoryFragment;
import com.melmebex.shoppingguide.page.index.home.HomePickFragment;
import com.melmebex.shoppingguide.page.index.home.IndexHomeViews;
import com.melmebex.shoppingguide.page.index.home.bean.HomeCategoryBean;
import com.melmebex.shoppingguide.page.index.home.bean.HomePageModulesDataBean;
import com.melmebex.shoppingguide.page.index.home.bean.HomePageModulesListBean;
import com.melmebex.shoppingguide.ui.fragment.base.BaseFragment;
import com.melmebex.shoppingguide.ui.widget.HackyViewPager;

import java.util.ArrayList;
import java.util.List;

public class IndexHomePresenter {

    private final IndexHomeViews view;
    /**
     * Stays index-aligned with names: names.get(i) is the title of pages.get(i), and index 0 is
     * always the pick page.
     */
    private final List<BaseFragment> pages = new ArrayList<>();
    private final List<String> names = new ArrayList<>();
    /**
     * Empty until the search hint arrives; toSearch sends whatever this holds at the time.
     */
    private String searchDesc = "";

    public IndexHomePresenter(IndexHomeViews view) {
        this.view = view;
    }

    public void initPager() {
        HackyViewPager pager = view.getViewPager();
        // The child fragment manager is used because these pages are nested inside the home
        // fragment.
        pager.setAdapter(new FragmentPagerAdapter(view.getFragment().getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the fragment instances already kept in pages rather than creating new
                // ones.
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return names.get(position);
            }
        });
        view.getTabLayout().setViewPager(pager);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Saves the index as a string; loadData parses it back with Integer.parseInt.
                IndexPositionStore.setPosition(String.valueOf(position));
            }
        });
        view.getLinearErrorReload().findViewById(R.id.aj).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }

    public void loadData() {
        ShopApi.get(view.getHostActivity(), "api/home/categories", new TypeToken<List<HomeCategoryBean>>() {
        }.getType(), new ShopApi.Callback<List<HomeCategoryBean>>() {
            @Override
            public void onSuccess(List<HomeCategoryBean> data, int total) {
                // A null error layout means the screen's views are gone, so the result is dropped.
                if (view.getLinearErrorReload() == null) {
                    return;
                }
                view.getLinearErrorReload().setVisibility(View.GONE);
                // If pages already exist, a later success or retry adds nothing, which prevents
                // duplicate tabs.
                if (!pages.isEmpty()) {
                    return;
                }
                names.add(view.getHostActivity().getString(R.string.pick));
                pages.add(HomePickFragment.newInstance(names.get(0), "0", 0));
                for (HomeCategoryBean c : data) {
                    names.add(c.getName());
                    // pages.size() is read before the add, so it equals the index this fragment
                    // will take; the first category gets 1.
                    pages.add(HomeCategoryFragment.newInstance(c.getName(), c.getId(), pages.size()));
                }
                view.getViewPager().getAdapter().notifyDataSetChanged();
                view.getTabLayout().notifyDataSetChanged();
                // The pick page keeps index 0 in the pager, but its tab is hidden.
                view.getTabLayout().getTabAt(0).setVisibility(View.GONE);
                int position = Integer.parseInt(IndexPositionStore.getPosition());
                // Only a saved index from 1 up to the last page is restored. 0 is already the
                // default, and a stale value past the end, such as 7 with 5 pages, is ignored.
                if (position > 0 && position < pages.size()) {
                    view.getViewPager().setCurrentItem(position, false);
                }
            }

            @Override
            public void onError(String message) {
                // The error layout is shown only while nothing has loaded; pages that already
                // exist stay on screen.
                if (pages.isEmpty() && view.getLinearErrorReload() != null) {
                    view.getLinearErrorReload().setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public void initFloatView() {
        view.getLinearFloatClose().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.getDragFloatViewBase().setVisibility(View.GONE);
            }
        });
        ShopApi.get(view.getHostActivity(), "api/home/float", HomePageModulesListBean.class,
                new ShopApi.Callback<HomePageModulesListBean>() {
                    @Override
                    public void onSuccess(HomePageModulesListBean module, int total) {
                        List<HomePageModulesDataBean> items = module.getModule_data();
                        // With no entries, or once the view is gone, the float view is left
                        // unchanged.
                        if (items == null || items.isEmpty() || view.getImageFloatContent() == null) {
                            return;
                        }
                        // Only the first entry is used, both for the image and for the tap target.
                        final HomePageModulesDataBean item = items.get(0);
                        ShopApi.loadImage(view.getImageFloatContent(), item.getImage());
                        view.getImageFloatContent().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openUrl(item.getUrl());
                            }
                        });
                        // The close button is shown only when the module's close_btn is 1.
                        view.getLinearFloatClose().setVisibility(
                                module.getModule_info().getClose_btn() == 1 ? View.VISIBLE : View.GONE);
                        view.getDragFloatViewBase().setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError(String message) {
                    }
                });
    }

    public void initSearchDesc() {
        ShopApi.get(view.getHostActivity(), "api/home/search_hint", String.class, new ShopApi.Callback<String>() {
            @Override
            public void onSuccess(String hint, int total) {
                // The hint is stored even when the text view is gone, so toSearch can still use
                // it.
                searchDesc = hint;
                if (view.getTextSearchDesc() != null) {
                    view.getTextSearchDesc().setText(hint);
                }
            }

            @Override
            public void onError(String message) {
            }
        });
    }

    public void initGridAdapter() {
        // The grid shows the same names list as the tabs, with the pick name first.
        view.getGridCategory().setAdapter(new ArrayAdapter<>(view.getHostActivity(), R.layout.item_home_category, names));
    }

    public void toSearch() {
        Intent intent = new Intent(Intent.ACTION_WEB_SEARCH);
        // The current hint is passed as the search query to whichever app handles web searches.
        intent.putExtra(SearchManager.QUERY, searchDesc);
        view.getHostActivity().startActivity(intent);
    }

    public void openUrl(String url) {
        // The url is parsed and opened with ACTION_VIEW by whatever app handles it.
        view.getHostActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public BaseFragment getPage(int position) {
        // pages is empty until loadData succeeds, so any position fails before that.
        return pages.get(position);
    }
}
