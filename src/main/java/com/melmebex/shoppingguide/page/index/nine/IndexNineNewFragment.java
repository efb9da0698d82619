/*
 * Shows a tab page made of a top navigation list, a tab strip and a view pager, and acts as the
 * IndexNineView for IndexNinePresenter by exposing those views through getters. inflateLayout sets
 * rootView and picks up the refresh, coordinator and app bar views. initViews then wires the tab
 * strip, pull-to-refresh and an app bar offset listener, marks the fragment prepared and calls
 * lazyLoad. lazyLoad asks the presenter to load only when the page is visible, prepared and the
 * pager still has no adapter. Several views sit in static fields so static getters can reach them,
 * and onDestroyView clears them again.
 */
package com.melmebex.shoppingguide.page.index.nine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1188384.R;
import com.melmebex.shoppingguide.aapush.bean.IntentDataBean;
import com.melmebex.shoppingguide.page.index.nine.presenter.IndexNinePresenter;
import com.melmebex.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.melmebex.shoppingguide.ui.widget.HackyViewPager;
import com.melmebex.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.melmebex.shoppingguide.util.common.LogUtil;
import com.melmebex.shoppingguide.util.tracking.PageTracker;

/**
 * 描    述：Tab类型：新版九块九
 */

public class IndexNineNewFragment extends BaseChildFragment implements View.OnClickListener, OnRefreshListener, IndexNineView {
    /**
     * Last offset reported by the app bar listener in initViews: 0 means fully expanded and
     * negative values mean scrolled up. Being static, it is shared by every instance and keeps its
     * last value after the view is destroyed.
     */
    public static int verticalOffset = 0;
    // 布局
    public static SwipeToLoadLayout swipeToLoadLayout;
    public static CoordinatorLayout coordinatorLayout;
    public static AppBarLayout appBarLayout;
    /**
     * The floating-button views are private static and reached through the static getters below;
     * they are null before initViews runs and after onDestroyView.
     */
    private static RelativeLayout relativeFloatBtn;
    private static LinearLayout linearFloatBtnNum;
    private static LinearLayout linearFloatBtnToTop;
    private static TextView tvFloatBtnNumCurrent;
    private static TextView tvFloatBtnNumTotal;
    // Presenter
    private IndexNinePresenter presenter;
    private CustomTabLayout tabLayout;
    // 缓存数据
    private String jumpPage = "";
    /**
     * Set true when a push intent supplies a target and reset right after the presenter handles
     * it, so it is true only during that call.
     */
    private boolean jumpPending = false;
    // ButterKnife
    @Bind(R.id.n2)
    LinearLayout linearErrorReload;
    @Bind(R.id.y7)
    FrameLayout indicatorBase;// ViewPage指示器
    @Bind(R.id.v3)
    RecyclerView recyclerNineNewNavigation;// 新版九块九顶部分类通用导航 View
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

    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    public static TextView getTvFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    public static TextView getTvFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public static LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    /**
     * 不是返回键时返回 true
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        // Only the key code is checked and event is ignored, so both the down and up events of the
        // back key return false.
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    /**
     * 创建带 tag 参数的实例
     */
    public static IndexNineNewFragment newInstance(String tag) {
        // The tag goes into the arguments bundle under the key "tag", which the framework restores
        // when the fragment is recreated, unlike a constructor parameter.
        IndexNineNewFragment mFragment = new IndexNineNewFragment();
        Bundle mBundle = new Bundle();
        mBundle.putString("tag", tag);
        mFragment.setArguments(mBundle);
        return mFragment;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The three views found here go into static fields, so they are reachable without an
        // instance until onDestroyView clears them.
        rootView = inflater.inflate(R.layout.bm, container, false);

        swipeToLoadLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.y1);
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.bc);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.y);
    }

    @Override
    protected void initViews() {
        // The tab strip layout is inflated into indicatorBase and then looked up inside it, so
        // tabLayout is valid only after this call.
        indicatorBase.addView(LayoutInflater.from(getActivity()).inflate(R.layout.gs, indicatorBase, false));
        tabLayout = (CustomTabLayout) indicatorBase.findViewById(R.id.c3);

        tabLayout.setTabTextSize(14, 14);
        tabLayout.setScrollOffset(5);

        // Refresh starts disabled, and the app bar listener below turns it on only while the app
        // bar is fully expanded.
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setRefreshEnabled(false);

        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.va);
        linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.n6);
        linearFloatBtnToTop = (LinearLayout) rootView.findViewById(R.id.n7);
        tvFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.a09);
        tvFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.a0_);

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                // 在AppBarLayout滚动过程中执行的操作
                verticalOffset = offset;

                // Example: offset 0 (fully expanded) enables refresh, and offset -40 (partly
                // collapsed) disables it, so a pull is only accepted at the top.
                if (verticalOffset >= 0) {// 设置刷新可用
                    swipeToLoadLayout.setRefreshEnabled(true);
                } else {// 设置刷新不可用
                    swipeToLoadLayout.setRefreshEnabled(false);
                }
            }
        });

        // isPrepared must be set before lazyLoad runs, because lazyLoad does nothing unless both
        // isPrepared and isVisibleToUser are true.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void createPresenter() {
        presenter = new IndexNinePresenter(this);
    }

    @Override
    protected void lazyLoad() {
        if (isVisibleToUser && isPrepared) {
            try {
                // A non-null adapter means the pages were already loaded, so a repeated call does
                // not load a second time.
                if (viewpager.getAdapter() == null) {
                    presenter.loadPageData(70002);
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Reports the page to PageTracker each time onVisible runs, after the base class handling.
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
        LogUtil.log("IndexNineNewFragment---onNewIntent--push--intent-->" + intent);

        // A jump happens only when the intent carries both an INTENT_FROM_TYPE string and an
        // IntentDataBean under "intentBean"; otherwise the intent is just logged.
        String intentFromType = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentData = (IntentDataBean) intent.getSerializableExtra("intentBean");
        LogUtil.log("IndexNineNewFragment--onNewIntent-push-intent_from_type-->" + intentFromType);
        if (intentFromType != null && intentData != null) {
            // The URL is kept in jumpPage and passed to presenter.handlePushJump right away, so
            // createPresenter must have run before a push intent arrives.
            jumpPage = intentData.getUrl();
            jumpPending = true;
            LogUtil.log("IndexNineNewFragment--onNewIntent-push-jumpPage-->" + jumpPage);
            if (jumpPending) {
                presenter.handlePushJump(jumpPage);
                jumpPending = false;
            }
        }
    }

    @Override
    public FrameLayout getIndicatorBase() {
        return indicatorBase;
    }


    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public FragmentManager getPageFragmentManager() {
        // Uses the child fragment manager, so fragments created through it belong to this fragment
        // rather than to the activity.
        return getChildFragmentManager();
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return swipeToLoadLayout;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh is handed to the presenter, and it can only start while the app bar
        // listener has refresh enabled.
        presenter.refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the @Bind fields. The static fields are cleared by hand because they
        // outlive the instance and would otherwise keep the destroyed view tree reachable.
        ButterKnife.unbind(this);
        swipeToLoadLayout = null;
        coordinatorLayout = null;
        appBarLayout = null;
        relativeFloatBtn = null;
        linearFloatBtnNum = linearFloatBtnToTop = null;
        tvFloatBtnNumCurrent = tvFloatBtnNumTotal = null;
    }


    @Override
    public RecyclerView getRecyclerNineNewNavigation() {
        return recyclerNineNewNavigation;
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }

    @Override
    public ViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

}
