/*
 * Hosts a page that inflates its layout, exposes its floating-button views, coordinator and app
 * bar through static fields, and hands data loading to a presenter. The presenter reaches the
 * pager, indicator and loading and error views through the getter methods. Loading is lazy:
 * initViews marks the fragment prepared, and lazyLoad starts a load only while the fragment is
 * visible, prepared and its pager has no adapter. onDestroyView releases both the bound fields and
 * the static references.
 */
package com.melmebex.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1188384.R;
import com.melmebex.shoppingguide.page.index.ddq.presenter.IndexDdqPresenter;
import com.melmebex.shoppingguide.page.index.ddq.presenter.IndexDdqPresenterImpl;
import com.melmebex.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.melmebex.shoppingguide.ui.widget.HackyViewPager;
import com.melmebex.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;
import com.melmebex.shoppingguide.util.common.LogUtil;
import com.melmebex.shoppingguide.util.tracking.PageTracker;

public class IndexDdqNewFragment extends BaseChildFragment implements IndexDdqView {
    @Bind(R.id.w1)
    RelativeLayout relativeTabBac;
    @Bind(R.id.v0)
    RecyclerIndicatorView recIndicator;
    @Bind(R.id.a7j)
    HackyViewPager viewpager;
    @Bind(R.id.p4)
    LinearLayout linearLoading;
    @Bind(R.id.f6)
    ImageView imageErrorReminder;
    @Bind(R.id.a02)
    TextView tvErrorReminder;
    @Bind(R.id.aj)
    Button btnErrorReload;
    @Bind(R.id.n2)
    LinearLayout linearErrorReload;

    /**
     * These are static, so they can be reached without an instance; only the most recently
     * inflated layout's views are held, and they are null after onDestroyView.
     */
    private static LinearLayout linearFloatBtnToTop;
    private static TextView tvFloatBtnNumCurrent;
    private static TextView tvFloatBtnNumTotal;
    private static RelativeLayout relativeFloatBtn;
    private static LinearLayout linearFloatBtnNum;
    public static CoordinatorLayout coordinatorLayout;
    public static AppBarLayout appBarLayout;
    /**
     * Set by createPresenter; if it is still null when lazyLoad runs, the resulting exception is
     * caught and only logged.
     */
    private IndexDdqPresenter presenter;
    //当前垂直方向AppBarLayout是否移动的距离
    public static int scrollOffset = 0;

    public static LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    public static CoordinatorLayout getCoordinatorLayout() {
        return coordinatorLayout;
    }

    public static AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }


    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    public static TextView getTvFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    public static TextView getTvFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    /**
     * 是否按下的不是返回按钮
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        // The event argument is ignored; any key code other than back returns true.
        return keyCode != KeyEvent.KEYCODE_BACK;
    }


    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    /**
     * The tag is kept in the fragment arguments under the key "tag", so it survives the framework
     * recreating the fragment.
     */
    public static IndexDdqNewFragment newInstance(String tag) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        IndexDdqNewFragment fragment = new IndexDdqNewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    protected void initViews() {
        // Needs appBarLayout already set by inflateLayout, and the listener only records the
        // offset.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout layout, int offset) {
                // AppBarLayout reports 0 when fully expanded and a negative offset as it
                // collapses; onDestroyView does not reset this value, so it keeps the last one
                // seen.
                scrollOffset = offset;
            }
        });
        // Marking the fragment prepared before calling lazyLoad lets an already visible fragment
        // load now; otherwise the load waits for a later lazyLoad call.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void createPresenter() {
        presenter = new IndexDdqPresenterImpl(this);
    }

    @Override
    protected void lazyLoad() {
        if (isVisibleToUser && isPrepared) {
            try {
                // An adapter on the pager means data was already loaded, so becoming visible again
                // does not reload it.
                if (viewpager != null && viewpager.getAdapter() == null) {
                    presenter.loadData();
                }
            } catch (Exception e) {
                LogUtil.log("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Records a page view, with an empty page name, each time the fragment becomes visible.
        PageTracker.trackPage(getContext(), "");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without being attached to container; the floating-button views
        // are looked up by hand here, apart from the annotated fields.
        rootView = inflater.inflate(R.layout.bi, container, false);
        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.va);
        linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.n6);
        linearFloatBtnToTop = (LinearLayout) rootView.findViewById(R.id.n7);
        tvFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.a09);
        tvFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.a0_);
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.bc);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.y);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the annotated fields; the static references are cleared next so they do not keep
        // the destroyed layout alive.
        ButterKnife.unbind(this);
        linearFloatBtnToTop = linearFloatBtnNum = null;
        tvFloatBtnNumCurrent = tvFloatBtnNumTotal = null;
        relativeFloatBtn = null;
        coordinatorLayout = null;
        appBarLayout = null;
    }

    @Override
    public RelativeLayout getTabBackgroundLayout() {
        return relativeTabBac;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public FragmentManager getSupportFragmentManager() {
        // Returns the child manager, so fragments added through it are nested in this fragment and
        // live with it.
        return getChildFragmentManager();
    }

    @Override
    public RecyclerIndicatorView getIndicatorView() {
        return recIndicator;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }
}
