/*
 * Home-page fragment that hosts a tabbed ViewPager of pages, a drop-down category grid overlay, a
 * search bar, a browse-history entry and floating buttons, and hands loading and page work to
 * IndexHomePresenter. Views come from two places: inflateLayout looks up the pager, overlay and
 * float-button views into static fields, and ButterKnife fills the annotated fields in
 * onCreateView. initViews wires the tab strip, asks the presenter to build pages, load data and
 * set up the float view and search hint, then attaches click handlers. The static fields let other
 * classes reach the pager, float buttons and presenter without an instance, which works only while
 * a view exists, because onDestroyView nulls them.
 */
package com.melmebex.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1188384.R;
import com.melmebex.shoppingguide.aapush.bean.IntentDataBean;
import com.melmebex.shoppingguide.data.local.IndexPositionStore;
import com.melmebex.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.melmebex.shoppingguide.page.index.home.presenter.IndexHomePresenter;
import com.melmebex.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.melmebex.shoppingguide.ui.widget.DragFloatView;
import com.melmebex.shoppingguide.ui.widget.HackyViewPager;
import com.melmebex.shoppingguide.ui.widget.MyGridView;
import com.melmebex.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.melmebex.shoppingguide.util.common.DensityUtil;
import com.melmebex.shoppingguide.util.common.LogUtil;
import com.melmebex.shoppingguide.util.tracking.PageTracker;

/**
 * 首页
 */

public class IndexHomeFragment extends BaseChildFragment implements View.OnClickListener, IndexHomeViews {
    @Bind(R.id.sm)
    LinearLayout linearTitleSearchBac;
    @Bind(R.id.a4q)
    TextView tvTitleSearchDesc;
    @Bind(R.id.sj)
    LinearLayout linearTitleFoot;
    @Bind(R.id.sv)
    LinearLayout linearTodayDeploy;
    @Bind(R.id.y7)
    FrameLayout tab;
    @Bind(R.id.se)
    LinearLayout linearTab;
    @Bind(R.id.sf)
    LinearLayout linear_tab_pick;
    @Bind(R.id.a5o)
    TextView tv_tab_pick;
    @Bind(R.id.f6)
    ImageView imageErrorReminder;
    @Bind(R.id.a02)
    TextView tvErrorReminder;
    @Bind(R.id.aj)
    Button btnErrorReload;
    @Bind(R.id.n2)
    LinearLayout linearErrorReload;
    @Bind(R.id.cl)
    DragFloatView dragFloatViewBase;
    @Bind(R.id.n8)
    LinearLayout linearFloatClose;
    @Bind(R.id.f7)
    ImageView imageFloatContent;
    @Bind(R.id.a70)
    View viewCutLineIndicator;

    // 首页是否显示中的标记
    public static boolean isShowing = false;

    private VisibilityListener listener;


    private CustomTabLayout tabLayout;

    /**
     * Static references into the current view hierarchy; they are set by inflateLayout and cleared
     * by onDestroyView, so they are null outside that span.
     */
    private static RelativeLayout relativeFloatBtn;
    private static LinearLayout linearFloatBtnNum;
    private static LinearLayout linearFloatBtnToTop;
    private static LinearLayout linearOverlay;
    private static View viewBackdrop;
    private static MyGridView gridCategory;
    private static TextView textTitleHint;

    private static LinearLayout linearMenu;
    private static View viewMask;
    private static Animation animGridIn;
    private static Animation animGridOut;

    private static TextView tvFloatBtnNumCurrent;
    private static TextView tvFloatBtnNumTotal;
    private static ImageView imageArrow;
    private static Animation animArrowIn;
    public static HackyViewPager viewPager;
    /**
     * Static so reloadPage can reach it without an instance; createPresenter sets it and
     * onDestroyView clears it, so reloadPage needs a live view.
     */
    private static IndexHomePresenter presenter;
    /**
     * 0 while the category overlay is closed, 1 while it is open; toggleOverlay writes it and the
     * drop-down handler in initViews reads it to decide whether to open or close.
     */
    private static int overlayState;

    /**
     * These static getters give other classes the shared mask and float-button views without
     * holding the fragment; each returns null before inflateLayout and after onDestroyView.
     */
    public static View getViewMask() {
        return viewMask;
    }

    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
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

    public static LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    public static void reloadPage() {
        presenter.loadData();
    }

    /**
     * Closes the overlay first so the grid animates away, then smooth-scrolls the pager to the
     * chosen page.
     */
    private void selectPage(int position) {
        toggleOverlay(false);
        viewPager.setCurrentItem(position, true);
    }

    /**
     * A true result means the key is treated as handled: any key other than back is reported
     * handled with no action, back closes the overlay when it is showing, and only back with the
     * overlay hidden returns false, leaving the key to the caller.
     */
    public static boolean handleBackKey(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK)
            return true;
        if (linearOverlay.isShown()) {
            toggleOverlay(false);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Runs each time the overlay opens, so the presenter rebuilds the grid adapter and the item
     * listener is replaced; tapping grid item n moves the pager to page n, so grid order must
     * match page order, and it also hides the float button.
     */
    private void initGridClick() {
        presenter.initGridAdapter();
        gridCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectPage(position);
                relativeFloatBtn.setVisibility(View.GONE);
            }
        });
    }

    private void onSearchBarClick() {
        toggleOverlay(false);
        presenter.toSearch();

    }

    /**
     * The Intent is built from the fragment's Context but started from the inherited activity
     * field.
     */
    private void openBrowseHistory() {
        toggleOverlay(false);
        Intent intent = new Intent(getContext(), BrowseGoodsActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The tag is kept under the key "tag" in the argument bundle, which the framework restores
     * when it recreates the fragment.
     */
    public static IndexHomeFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);

        IndexHomeFragment fragment = new IndexHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Opening plays the arrow animation, shows the overlay and hint, slides the grid in, records
     * state 1 and hides the float button. Closing acts only when the overlay is shown. animArrowIn
     * must already hold an animation before reset is called; the drop-down handler loads one
     * before calling here.
     */
    private static void toggleOverlay(boolean open) {
        if (open) {
            animArrowIn.reset();
            animArrowIn = AnimationUtils.loadAnimation(activity, R.anim.a4);
            imageArrow.startAnimation(animArrowIn);
            linearOverlay.setVisibility(View.VISIBLE);
            animGridIn = AnimationUtils.loadAnimation(activity, R.anim.a1);
            gridCategory.startAnimation(animGridIn);
            textTitleHint.setVisibility(View.VISIBLE);
            overlayState = 1;
            relativeFloatBtn.setVisibility(View.GONE);
        } else {
            // isShown also needs every ancestor visible and the view attached to a window, so a
            // detached or hidden overlay is left as it is.
            if (linearOverlay.isShown()) {
                animArrowIn.reset();
                animArrowIn = AnimationUtils.loadAnimation(activity, R.anim.a6);
                imageArrow.startAnimation(animArrowIn);
                animGridIn = AnimationUtils.loadAnimation(activity, R.anim.a0);
                gridCategory.startAnimation(animGridIn);
                animGridOut = AnimationUtils.loadAnimation(activity, R.anim.y);
                // The hint hides when the closing grid animation starts and the overlay hides only
                // when it ends, so the grid stays visible while it slides out; the listener can be
                // set after startAnimation because the animation begins on a later drawn frame.
                animGridIn.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        textTitleHint.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        viewBackdrop.setClickable(true);
                        linearOverlay.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                // State falls to 0 as soon as closing begins, not when the animation finishes.
                overlayState = 0;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.log("IndexTodayNewsFragment_onResume---->");
    }

    @Override
    protected void initViews() {
        // The tab strip layout is inflated into the bound tab container and the CustomTabLayout is
        // found inside it; tabLayout is set before the presenter calls below, so getTabLayout
        // returns it during them.
        View tabView = LayoutInflater.from(getActivity()).inflate(R.layout.gp, tab, false);
        tab.addView(tabView);
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.c3);
        tabLayout.setTabTextSize(14, 14);

        // The scroll offset is 28 dp converted to pixels and negated.
        int dx = -DensityUtil.dip2px(28);
        tabLayout.setScrollOffset(dx);
        presenter.initPager();
        presenter.loadData();
        presenter.initFloatView();
        presenter.initSearchDesc();

        linearTitleSearchBac.setOnClickListener(this);
        linearTitleFoot.setOnClickListener(this);

        // 初始化
        overlayState = 0;
        // Tapping the backdrop or the overlay itself closes the overlay.
        viewBackdrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleOverlay(false);
            }
        });
        linearOverlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleOverlay(false);
            }
        });
        // Drop-down toggle: a fresh arrow animation is loaded before branching so animArrowIn is
        // never null when toggleOverlay resets it; state 0 rebuilds grid clicks and opens, state 1
        // closes and makes the pager unfocusable.
        linearTodayDeploy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animArrowIn = AnimationUtils.loadAnimation(activity, R.anim.a4);
                imageArrow.setAnimation(animArrowIn);
                if (overlayState == 0) {
                    initGridClick();
                    toggleOverlay(true);
                } else if (overlayState == 1) {
                    toggleOverlay(false);
                    viewPager.setFocusable(false);
                }
            }
        });
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            // The separate pick tab stands for page 0: its label takes one color when page 0 is
            // selected and the other color for any other page.
            @Override
            public void onPageSelected(int i) {
                if (i == 0) {
                    tv_tab_pick.setTextColor(getActivity().getResources().getColor(R.color.bm));
                } else {
                    tv_tab_pick.setTextColor(getActivity().getResources().getColor(R.color.aj));
                }
            }
        });
        // Scrolls the tab strip back to its start and goes to page 0 through selectPage, which
        // also closes the overlay.
        linear_tab_pick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tabLayout.scrollTo(0, 0);
                selectPage(0);
            }
        });

    }

    @Override
    public void createPresenter() {
        // Overwrites the static presenter with one bound to this fragment, so the latest instance
        // is the one the static methods use.
        presenter = new IndexHomePresenter(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // The page is reported to PageTracker with an empty name, and the listener is told only
        // when one is set.
        PageTracker.trackPage(getContext(), "");
        if (listener != null) {
            listener.onVisibilityChanged(true);
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (listener != null) {
            listener.onVisibilityChanged(false);
        }


        if (isPrepared) {
            LogUtil.log("IndexTodayNewsFragment_onInvisible--END-->tab_today");
        }
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public DragFloatView getDragFloatViewBase() {
        return dragFloatViewBase;
    }

    @Override
    public LinearLayout getLinearFloatClose() {
        return linearFloatClose;
    }

    /**
     * ButterKnife binds the annotated fields against the view returned by the base class, so that
     * view must contain every id listed in the field annotations.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        LogUtil.log("IndexTodayNewsFragment_onCreateView---->");
        return view;
    }

    @Override
    public TextView getTextSearchDesc() {
        return tvTitleSearchDesc;
    }

    @Override
    public void onAttach(Context context) {
            super.onAttach(context);
    }

    /**
     * Acts only when the intent carries both an INTENT_FROM_TYPE string and an IntentDataBean
     * under "intentBean". Type 6 closes the overlay and opens the bean's URL through the
     * presenter; type 13 jumps to page 0 without animation and passes the intent to that page; any
     * other type is ignored.
     */
    @Override
    public void onNewIntent(Intent intent) {
        LogUtil.log("IndexHomeFragment---onNewIntent--push--intent-->" + intent);
        String intent_from_type = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentDataBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        LogUtil.log("IndexHomeFragment--onNewIntent-push-intent_from_type-->" + intent_from_type);
        if (intent_from_type != null && intentDataBean != null) {
            int type = intentDataBean.getType();
            switch (type) {
                case 6:
                    String url = intentDataBean.getUrl();
                    toggleOverlay(false);
                    presenter.openUrl(url);
                    break;
                case 13:
                    viewPager.setCurrentItem(0, false);
                    presenter.getPage(0).onNewIntent(intent);
                    break;
            }
        }
    }

    /**
     * VisibilityListener 接口
     */
    public interface VisibilityListener {
        /**
         * 可见发生变化回调
         *
         * @param visible 标记是否可见
         */
        void onVisibilityChanged(boolean visible);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Builds rootView, a field from the base class, and fills the static view fields from it;
        // the static getters and toggleOverlay all depend on these lookups.
        rootView = inflater.inflate(R.layout.bl, container, false);
        viewPager = (HackyViewPager) rootView.findViewById(R.id.a7j);
        linearOverlay = (LinearLayout) rootView.findViewById(R.id.m0);
        imageArrow = (ImageView) rootView.findViewById(R.id.hb);
        gridCategory = (MyGridView) rootView.findViewById(R.id.ek);
        textTitleHint = (TextView) rootView.findViewById(R.id.a5v);
        viewBackdrop = rootView.findViewById(R.id.a78);

        tvFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.a09);
        tvFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.a0_);
        linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.n6);
        linearFloatBtnToTop = (LinearLayout) rootView.findViewById(R.id.n7);
        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.va);

        linearMenu = (LinearLayout) rootView.findViewById(R.id.sn);
        viewMask = rootView.findViewById(R.id.a6z);
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    /**
     * Unbinds ButterKnife, resets the stored index position to "-1", clears isShowing, and nulls
     * every static view field and the presenter so none of them outlives this view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        IndexPositionStore.setPosition("-1");
        isShowing = false;
        relativeFloatBtn = null;
        linearFloatBtnNum = linearFloatBtnToTop = linearOverlay = linearMenu = null;
        viewBackdrop = viewMask = null;
        gridCategory = null;
        textTitleHint = tvFloatBtnNumCurrent = tvFloatBtnNumTotal = null;
        imageArrow = null;
        viewPager = null;
        presenter = null;
        LogUtil.log("IndexTodayNewsFragment_onDestroyView---->");
    }

    @Override
    public MyGridView getGridCategory() {
        return gridCategory;
    }

    @Override
    public ImageView getImageFloatContent() {
        return imageFloatContent;
    }

    @Override
    public View getViewCutLineIndicator() {
        return viewCutLineIndicator;
    }

    /**
     * Handles only the search bar and the browse-history entry, the two views given this listener
     * in initViews.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sm:
                onSearchBarClick();
                break;
            case R.id.sj:
                openBrowseHistory();
                break;
        }

    }
}
