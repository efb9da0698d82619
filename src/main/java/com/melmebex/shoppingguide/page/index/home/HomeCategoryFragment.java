/*
 * Shows the goods of one category in a two-column grid with pull-to-refresh, and hands list setup
 * and loading to a CategoryPresenter, which reads the views back through the getters here.
 * newInstance stores name, id and page index in the arguments. initEvents reads them, configures
 * the grid and refresh listener, marks the fragment initialized and calls lazyLoad. lazyLoad does
 * nothing until the base class has also set mIsPrepared. The floating buttons and mask come from
 * IndexHomeFragment's static getters, so this tab uses the same widgets as HomePickFragment.
 */
package com.melmebex.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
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

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1188384.R;
import com.melmebex.shoppingguide.ui.fragment.base.BaseFragment;
import com.melmebex.shoppingguide.ui.widget.GoodsListOrderByView;
import com.melmebex.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.melmebex.shoppingguide.page.index.home.presenter.CategoryPresenter;
import com.melmebex.shoppingguide.page.index.home.presenter.HomeCategoryPresenter;
import com.melmebex.shoppingguide.util.common.LogUtil;
import com.melmebex.shoppingguide.util.tracking.PageTracker;
import com.melmebex.shoppingguide.util.recycler.SpaceItemDecoration;

/**
 * 首页--今日分类聚合页面
 */
public class HomeCategoryFragment extends BaseFragment
    implements OnRefreshListener, com.bigkoo.convenientbanner.listener.a_2, GoodsListPageViews {
  private GridLayoutManager gridLayoutManager;
  @Bind(R.id.y4)
  BetterRecyclerView recyclerGoodsList;
  @Bind(R.id.y1)
  SwipeToLoadLayout mSwipeToLoadLayout;
  @Bind(R.id.u3)
  GoodsListOrderByView orderView;
  @Bind(R.id.f6)
  ImageView imageErrorReminder;
  @Bind(R.id.a02)
  TextView tvErrorReminder;
  @Bind(R.id.aj)
  Button btnErrorReload;
  @Bind(R.id.n2)
  LinearLayout linearErrorReload;
  @Bind(R.id.p4)
  LinearLayout linearLoading;

  /**
   * Both start empty; onVisible treats an empty categoryId as a sign that the arguments have not
   * been read yet.
   */
  private String categoryId = "", categoryName = "";
  /**
   * 页面编号参数
   */
  private int pageIndex = 1;
  /**
   * Set only in createPresenter; lazyLoad and onRefresh dereference it, so createPresenter must
   * run before either of them.
   */
  private CategoryPresenter presenter;

  /**
   * fragment 静态创建接口
   *
   * @param categoryName 分类名称
   * @param categoryID 分类ID
   * @param pageIndex 页面编号
   */
  public static HomeCategoryFragment newInstance(String categoryName, int categoryID,
      int pageIndex) {
    Bundle args = new Bundle();
    // Appending "" turns a null name into the text "null" and the int id into text, so an id of 12
    // is stored as "12".
    args.putString("page_name", categoryName + "");
    args.putString("page_id", categoryID + "");
    args.putInt("page_index", pageIndex);

    HomeCategoryFragment fragment = new HomeCategoryFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  protected void onVisible() {
    super.onVisible();

    // If initEvents has not yet filled categoryId, or the argument was empty, the arguments are
    // read here; a missing page_index falls back to 1.
    if (TextUtils.isEmpty(categoryId)) {
      categoryName = getArguments().getString("page_name");
      categoryId = getArguments().getString("page_id");
      pageIndex = getArguments().getInt("page_index", 1);
    }

    PageTracker.initPage(getContext(), categoryName);
    // The page index is sent as text, so index 3 is tracked as "3".
    PageTracker.trackPage(getContext(), "" + pageIndex, "", categoryName, categoryId);
  }

  @Override
  protected void onInvisible() {
    super.onInvisible();
  }

  @Override
  protected void initEvents() {

    //接收传入的分类ID和参数名
    String cid = getArguments().getString("page_id");
    // Only non-empty arguments replace the fields, so a missing id or name keeps the empty
    // default.
    if (!TextUtils.isEmpty(cid)) {
      categoryId = cid;
    }
    String name = getArguments().getString("page_name");
    if (!TextUtils.isEmpty(name)) {
      categoryName = name;
    }

    LogUtil.log("IndexTodayCategoryFragment-initEvents--categoryID-->" + categoryId);
    LogUtil.log("IndexTodayCategoryFragment-initEvents--categoryName-->" + categoryName);

    recyclerGoodsList.setHasFixedSize(true);
    gridLayoutManager = new GridLayoutManager(getActivity(), 2);
    recyclerGoodsList.setLayoutManager(gridLayoutManager);
    recyclerGoodsList.addItemDecoration(
        new SpaceItemDecoration(getActivity().getApplicationContext(),
            10005, 5));
    mSwipeToLoadLayout.setOnRefreshListener(this);

    // This must be set before lazyLoad, or lazyLoad returns at its guard and nothing loads until
    // it is called again.
    mIsInitialized = true;

    lazyLoad();
  }

  @Override
  protected void lazyLoad() {

    // Both flags must be true: mIsPrepared comes from the base class and mIsInitialized from
    // initEvents, so whichever of the two happens last triggers the load.
    if (!mIsPrepared || !mIsInitialized) {
      return;
    }

    // Position 1 is set first, and the else branch below overwrites it.
    presenter.setPosition(1);
    // A null adapter means the list has never been set up, so views, listeners and data are
    // initialized only on that first pass.
    if (recyclerGoodsList.getAdapter() == null) {
      presenter.initViews();
      presenter.initListeners();
      // Uses a different load code from the 70001 that onRefresh passes.
      presenter.loadData(70002);
    } else {
      // On later calls the presenter only gets the first visible grid position; nothing is
      // reloaded.
      presenter.setPosition(gridLayoutManager.findFirstVisibleItemPosition());
    }
  }

  @Override
  public void createPresenter() {
    presenter = new HomeCategoryPresenter(this);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = super.onCreateView(inflater, container, savedInstanceState);

    // Binds the fields against the root view returned by the base class, so they are null until
    // this line runs.
    ButterKnife.bind(this, rootView);
    return rootView;
  }

  @Override
  protected void inflateLayout(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // attachToRoot is false because the fragment machinery attaches the returned view to the
    // container itself.
    this.rootView = inflater.inflate(R.layout.bx, container, false);
  }

  @Override
  public void onRefresh() {
    // A pull-to-refresh reloads through the same presenter as the first load, but with the code
    // 70001.
    presenter.loadData(70001);
  }

  @Override
  public Activity getHostActivity() {
    return mActivity;
  }

  @Override
  public void a(int selectedIndex) {

  }

  @Override
  public BetterRecyclerView getRecyclerView() {
    return recyclerGoodsList;
  }

  @Override
  public String getPageId() {
    return this.categoryId;
  }

  @Override
  public String getPageTag() {
    return categoryName;
  }

  @Override
  public SwipeToLoadLayout getSwipeLayout() {
    return mSwipeToLoadLayout;
  }

  @Override
  public GridLayoutManager getLayoutManager() {
    return gridLayoutManager;
  }

  @Override
  public RelativeLayout getRelativeFloatBtn() {
    // Returns a static widget held by IndexHomeFragment, not a view in this fragment's layout.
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
  public LinearLayout getLinearErrorReload() {
    return linearErrorReload;
  }

  @Override
  public LinearLayout getLinearLoading() {
    return linearLoading;
  }

  @Override
  public GoodsListOrderByView getOrderByView() {
    return orderView;
  }

  @Override
  public Button getReloadButton() {
    return btnErrorReload;
  }

  @Override
  public View getViewMask() {
    return IndexHomeFragment.getViewMask();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Runs after super, and leaves the bound fields null, so presenter calls to getters such as
    // getRecyclerView after this see null.
    ButterKnife.unbind(this);
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public void onNewIntent(Intent intent) {

  }
}
