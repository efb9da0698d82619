/*
 * Shows the home pick list in a two-column grid with pull-to-refresh, and hands loading and jump
 * handling to HomePickPresenter. initEvents reads name, id and index from the arguments, sets up
 * the grid, marks the fragment initialized and calls lazyLoad, which proceeds only once the base
 * class has also set mIsPrepared. A refresh reloads IndexHomeFragment, clears the static
 * HomePickPresenter.jumpValue, reloads the data and asks the host IndexActivity to refresh.
 * onNewIntent stores a pushed jump target in that static field and passes it to the presenter.
 */
package com.melmebex.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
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
import com.melmebex.shoppingguide.page.index.aindex.IndexActivity;
import com.melmebex.shoppingguide.page.index.home.presenter.HomePickPresenter;
import com.melmebex.shoppingguide.ui.fragment.base.BaseFragment;
import com.melmebex.shoppingguide.util.common.LogUtil;
import com.melmebex.shoppingguide.util.tracking.PageTracker;
import com.melmebex.shoppingguide.util.recycler.HomeSpaceItemDecoration;

/**
 * 首页--为你精选
 */
public class HomePickFragment extends BaseFragment
    implements AdapterView.OnItemClickListener, OnRefreshListener,
    ViewPager.OnPageChangeListener, RecyclerPageViews {
  /*-- 控件 --*/
  @Bind(R.id.y4)
  RecyclerView recyclerNewsArrival;
  @Bind(R.id.y1)
  SwipeToLoadLayout mSwipeToLoadLayout;
  @Bind(R.id.f6)
  ImageView imageErrorReminder;
  @Bind(R.id.a02)
  TextView tvErrorReminder;
  @Bind(R.id.aj)
  Button btnErrorReload;
  @Bind(R.id.n2)
  LinearLayout linearErrorReload;
  private GridLayoutManager gridLayoutManager;

  /**
   * Set to true in lazyLoad and only printed in the lifecycle logs here.
   */
  private boolean isTimerStarted = false;
  /**
   * True after onVisible with an attached activity or after lazyLoad, and false after onInvisible.
   */
  private boolean isShowTop = false;
  private boolean isDataLoaded = false;

  /*-- 属性 --*/
  private String pageName;
  /**
   * Null until initEvents or onVisible reads the arguments; onVisible uses null as the trigger to
   * read them.
   */
  private String pageId;
  private int pageIndex;

  /**
   * Created in createPresenter; lazyLoad, onRefresh and onNewIntent all dereference it.
   */
  private HomePickPresenter presenter;

  /**
   * fragment 静态创建接口
   *
   * @param pageName 页面名称
   * @param pageId 页面ID
   * @param pageIndex 页面编号
   */
  public static HomePickFragment newInstance(String pageName, String pageId, int pageIndex) {
    Bundle args = new Bundle();
    // Unlike HomeCategoryFragment, the values are stored as given, so a null name or id stays
    // null.
    args.putString("page_name", pageName);
    args.putString("page_id", pageId);
    args.putInt("page_index", pageIndex);

    HomePickFragment fragment = new HomePickFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onResume() {
    super.onResume();
    LogUtil.log("IndexTodayNewsArrivalFragment_onResume-isShowTop-isOtherBuyTimerStart-->"
        + isShowTop
        + "_"
        + isTimerStarted);
  }

  @Override
  protected void onVisible() {
    super.onVisible();

    LogUtil.log("IndexTodayNewsArrivalFragment_onVisible-isShowTop-isOtherBuyTimerStart-->"
        + isShowTop
        + "_"
        + isTimerStarted);
    // Page tracking and isShowTop are skipped while mActivity is null.
    if (mActivity != null) {
      isShowTop = true;
      if (pageId == null) {

        pageName = getArguments().getString("page_name");
        pageId = getArguments().getString("page_id");
        // A missing page_index falls back to 1 here, as in initEvents.
        pageIndex = getArguments().getInt("page_index", 1);
      }

      PageTracker.initPage(getContext(), pageName);
      PageTracker.trackPage(getContext(), "" + pageIndex, "", pageName, pageId);
    }
  }

  @Override
  protected void onInvisible() {
    LogUtil.log("IndexTodayNewsArrivalFragment_onInvisible-isShowTop-isOtherBuyTimerStart-->"
        + isShowTop
        + "_"
        + isTimerStarted);
    super.onInvisible();
    isShowTop = false;
  }

  @Override
  protected void initEvents() {
    //首页固定参数
    pageName = getArguments().getString("page_name");
    pageId = getArguments().getString("page_id");
    // These assignments always overwrite whatever onVisible may have read before.
    pageIndex = getArguments().getInt("page_index", 1);

    //==初始化RecyclerView控件参数==
    recyclerNewsArrival.setHasFixedSize(true);
    gridLayoutManager = new GridLayoutManager(getActivity(), 2);
    recyclerNewsArrival.setLayoutManager(gridLayoutManager);
    recyclerNewsArrival.addItemDecoration(
        new HomeSpaceItemDecoration(getActivity().getApplicationContext(), 5));

    mIsInitialized = true;
    // The first load is attempted before the refresh listener is attached on the next line.
    lazyLoad();

    mSwipeToLoadLayout.setOnRefreshListener(this);
  }

  @Override
  protected void lazyLoad() {

    if (!mIsPrepared || !mIsInitialized) {
      return;
    }

    // Position 1 is the default; the else branch below replaces it when a list already exists.
    presenter.setPosition(1);
    isTimerStarted = true;
    isDataLoaded = true;
    isShowTop = true;

    // A null adapter means no data has been shown yet, so the data is loaded; otherwise only the
    // first visible position is passed on.
    if (recyclerNewsArrival.getAdapter() == null) {
      presenter.loadData();
    } else {
      presenter.setPosition(gridLayoutManager.findFirstVisibleItemPosition());
    }
  }

  @Override
  public void createPresenter() {
    presenter = new HomePickPresenter(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView =
        super.onCreateView(inflater, container, savedInstanceState);

    ButterKnife.bind(this, rootView);

    return rootView;
  }

  @Override
  protected void inflateLayout(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    this.rootView = inflater.inflate(R.layout.by, container, false);
  }

  @Override
  public void onPageSelected(int index) {

  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override
  public void onRefresh() {

    // Order: the parent page reloads, the stale push target is cleared, this list reloads, then
    // the host activity refreshes.
    IndexHomeFragment.reloadPage();
    // Clearing the static value set by onNewIntent means this reload starts without the last
    // pushed jump target.
    HomePickPresenter.jumpValue = "";
    presenter.loadData();

    // Assumes the host is an IndexActivity; the cast throws for any other host.
    IndexActivity activity = (IndexActivity) getActivity();
    activity.refreshContent();
    activity.refreshStatus();
  }

  @Override
  public Activity getHostActivity() {
    return mActivity;
  }

  @Override
  public RecyclerView getRecyclerView() {
    return recyclerNewsArrival;
  }

  @Override
  public SwipeToLoadLayout getSwipeLayout() {
    return mSwipeToLoadLayout;
  }

  @Override
  public RelativeLayout getRelativeFloatBtn() {
    return IndexHomeFragment.getRelativeFloatBtn();
  }

  @Override
  public LinearLayout getLinearFloatBtnNum() {
    return IndexHomeFragment.getLinearFloatBtnNum();
  }

  @Override
  public TextView getTvFloatBtnNumCurrent() {
    return IndexHomeFragment.getTvFloatBtnNumCurrent();
  }

  @Override
  public TextView getTvFloatBtnNumTotal() {
    return IndexHomeFragment.getTvFloatBtnNumTotal();
  }

  @Override
  public LinearLayout getLinearFloatBtnToTop() {
    return IndexHomeFragment.getLinearFloatBtnToTop();
  }

  @Override
  public View getViewMask() {
    return IndexHomeFragment.getViewMask();
  }

  @Override
  public GridLayoutManager getLayoutManager() {
    return gridLayoutManager;
  }

  @Override
  public void onPageScrollStateChanged(int selectedIndex) {

  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // After this the bound fields are null, so getRecyclerView and getSwipeLayout return null.
    ButterKnife.unbind(this);
  }

  @Override
  public void onPause() {
    super.onPause();
    LogUtil.log("IndexTodayNewsArrivalFragment_onPause-isShowTop-isOtherBuyTimerStart-->"
        + isShowTop
        + "_"
        + isTimerStarted);
  }

  @Override
  public void onNewIntent(Intent intent) {
    LogUtil.log("HomePickFragment----->" + intent);
    LogUtil.log("HomePickFragment---onNewIntent--push--intent-->" + intent);
    // Both extras are read by key; either can be null if the sender did not put it.
    String intentFromType =
        intent.getStringExtra("INTENT_FROM_TYPE");
    IntentDataBean intentDataBean =
        (IntentDataBean) intent.getSerializableExtra("intentBean");
    LogUtil.log("HomePickFragment--onNewIntent-push-intent_from_type-->" + intentFromType);
    //实时处理跳转
    if (intentFromType != null && intentDataBean != null) {
      int jumpType = intentDataBean.getType();
      String jumpValue = intentDataBean.getUrl();
      LogUtil.log("HomePickFragment--onNewIntent-push-jumpType-->" + jumpType);
      LogUtil.log("HomePickFragment--onNewIntent-push-jumpValue-->" + jumpValue);

      // The target goes into the static field before handleJump, so code that reads
      // HomePickPresenter.jumpValue sees the new value.
      HomePickPresenter.jumpValue = jumpValue;
      presenter.handleJump(jumpValue);
    }
  }
}
