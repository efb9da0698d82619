/*
 * Hosts the favorites screen's views and drives a FavoritePresenter that does the loading.
 * ButterKnife fills the @Bind fields in onCreateView and clears them in onDestroyView; between
 * those points the CollectView getters hand the same views to the presenter. createPresenter must
 * set favoritePresenter before initData, onVisible or onRefresh run, since all three call it.
 * initData resets the presenter and loads with code 70002, while each visible pass or
 * pull-to-refresh loads with 70001. The first visible pass also sends a logged-out user to the
 * login screen, once.
 */
package com.melmebex.shoppingguide.page.index.favorite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1188384.R;
import com.melmebex.shoppingguide.page.favorite.CollectView;
import com.melmebex.shoppingguide.page.favorite.presenter.FavoritePresenter;
import com.melmebex.shoppingguide.page.favorite.presenter.FavoritePresenterImpl;
import com.melmebex.shoppingguide.page.personal.login.UserLoginActivity;
import com.melmebex.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.melmebex.shoppingguide.util.common.LogUtil;
import com.melmebex.shoppingguide.util.common.LoginChecker;
import com.melmebex.shoppingguide.util.tracking.PageTracker;
import d.h.b_2;

/**
 * 首页-我的收藏
 */

public class IndexCollectFragment extends BaseChildFragment implements
        View.OnClickListener, OnRefreshListener, CollectView {
    @Bind(R.id.a0q)
    TextView tvGoodsListTitle;
    @Bind(R.id.p1)
    LinearLayout linearRightBack;//返回

    @Bind(R.id.mm)
    LinearLayout linear_collect_manage;//管理
    @Bind(R.id.zh)
    TextView tv_collect_manage;

    @Bind(R.id.og)
    LinearLayout linear_invalid_base;
    @Bind(R.id.oh)
    LinearLayout linear_invalid_cbx;
    @Bind(R.id.b3)
    CheckBox checkbox_collect_invalid;
    @Bind(R.id.zg)
    TextView tv_collect_invalid_remind;
    @Bind(R.id.zd)
    TextView tv_collect_invalid_bracket1;
    @Bind(R.id.zf)
    TextView tv_collect_invalid_num;
    @Bind(R.id.ze)
    TextView tv_collect_invalid_bracket2;

    @Bind(R.id.mb)
    LinearLayout linear_all_base;
    @Bind(R.id.mc)
    LinearLayout linear_all_cbx;
    @Bind(R.id.b2)
    CheckBox checkbox_collect_all;
    @Bind(R.id.zc)
    TextView tv_collect_all_remind;
    @Bind(R.id.z_)
    TextView tv_collect_all_bracket1;
    @Bind(R.id.zb)
    TextView tv_collect_all_num;
    @Bind(R.id.za)
    TextView tv_collect_all_bracket2;

    @Bind(R.id.ml)
    LinearLayout linear_collect_delete;//删除

    @Bind(R.id.y4)
    RecyclerView recyclerGoodsList;
    @Bind(R.id.y1)
    SwipeToLoadLayout mSwipeToLoadLayout;

    @Bind(R.id.va)
    RelativeLayout relativeFloatBtn;
    @Bind(R.id.n6)
    LinearLayout linearFloatBtnNum;
    @Bind(R.id.a09)
    TextView tvFloatBtnNumCurrent;
    @Bind(R.id.a0_)
    TextView tvFloatBtnNumTotal;
    @Bind(R.id.n7)
    LinearLayout linearFloatBtnToTop;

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
    @Bind(R.id.c1)
    TextView tvLoadingMessage;
    @Bind(R.id.pb)
    LinearLayout linear_not_login;
    @Bind(R.id.ao)
    TextView btn_to_login;


    /**
     * Replaced with a new instance each time inflateLayout runs, so it does not survive the view
     * being recreated; no other method in this class reads it.
     */
    protected b_2 pageStateHolder;
    /**
     * Starts as "Title", but initData sets it to the empty string before showing it, so the title
     * view is blank after setup.
     */
    private String goodsListTitle = "Title";

    private FavoritePresenter favoritePresenter;

    /**
     * One-shot guard for checkLogin: once true it stays true for the life of this fragment
     * instance, so the login check runs at most once.
     */
    private boolean loginPrompted = false;

    /**
     * 创建实例
     */
    public static IndexCollectFragment newInstance(String tag) {
        // The tag goes into the arguments under the key "tag"; no method in this class reads it
        // back.
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexCollectFragment fragment = new IndexCollectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * These getters let the presenter, which receives this fragment as its CollectView, reach the
     * bound views; each returns null before onCreateView binds and after onDestroyView unbinds.
     */
    @Override
    public LinearLayout getLinearAllBase() {
        return linear_all_base;
    }

    @Override
    public CheckBox getCheckboxCollectAll() {
        return checkbox_collect_all;
    }

    @Override
    public LinearLayout getLinearCollectDelete() {
        return linear_collect_delete;
    }

    @Override
    public LinearLayout getLinearCollectManage() {
        return linear_collect_manage;
    }

    @Override
    public RecyclerView getRecyclerGoodsList() {
        return recyclerGoodsList;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public TextView getTvCollectAllNum() {
        return tv_collect_all_num;
    }

    @Override
    public LinearLayout getLinearInvalidBase() {
        return linear_invalid_base;
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLinearInvalidCbx() {
        return linear_invalid_cbx;
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }

    @Override
    public CheckBox getCheckboxCollectInvalid() {
        return checkbox_collect_invalid;
    }

    @Override
    public TextView getTvCollectInvalidNum() {
        return tv_collect_invalid_num;
    }

    @Override
    public TextView getTvCollectManage() {
        return tv_collect_manage;
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }

    @Override
    public TextView getTvCollectInvalidRemind() {
        return tv_collect_invalid_remind;
    }


    @Override
    public TextView getTvLoadingMessage() {
        return tvLoadingMessage;
    }

    @Override
    public TextView getTvCollectAllBracket1() {
        return tv_collect_all_bracket1;
    }

    @Override
    public TextView getTvCollectInvalidBracket1() {
        return tv_collect_invalid_bracket1;
    }

    @Override
    public LinearLayout getLinearNotLogin() {
        return linear_not_login;
    }

    @Override
    public LinearLayout getLinearAllCbx() {
        return linear_all_cbx;
    }

    @Override
    public TextView getTvCollectAllBracket2() {
        return tv_collect_all_bracket2;
    }

    @Override
    public TextView getTvCollectInvalidBracket2() {
        return tv_collect_invalid_bracket2;
    }

    @Override
    public TextView getTvCollectAllRemind() {
        return tv_collect_all_remind;
    }

    /**
     * 检查是否登录，未登录去登录
     */
    private void checkLogin() {
        // The flag is set on both branches. A user who opens the login screen and comes back
        // without logging in is therefore not sent there again on later visibility changes.
        if (!loginPrompted){
            if (!LoginChecker.isLoggedIn(getContext())) {
                //未登录的话，跳转
                Intent intentLogin = new Intent(getActivity(), UserLoginActivity.class);
                // getActivity() must be non-null here; checkLogin is reached only from onVisible
                // while isVisibleToUser is true.
                getActivity().startActivity(intentLogin);
                loginPrompted = true;
            }else {
                loginPrompted = true;
            }
        }
    }

    @Override
    public void createPresenter() {
        // Passing this hands the presenter the CollectView getters and getHostActivity.
        favoritePresenter = new FavoritePresenterImpl(this);
    }

    @Override
    protected void initData() {
        // isPrepared is set first so the guard in lazyLoad, called at the end, can pass when the
        // fragment is already visible.
        isPrepared = true;
        mSwipeToLoadLayout.setOnRefreshListener(this);
        goodsListTitle = "";
        tvGoodsListTitle.setText(goodsListTitle);
        // Each initData pass calls reset and then loadData(70002); onVisible and onRefresh pass
        // 70001 instead.
        favoritePresenter.reset();
        favoritePresenter.loadData(70002);
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        // Returns unless the fragment is both visible and past initData; for example, a fragment
        // created off-screen with isVisibleToUser false stops here.
        if (!isVisibleToUser || !isPrepared) {
            return;
        }

        try {
            isVisibleToUser = true;
        } catch (Exception e) {
            LogUtil.error("IndexFragments-error-->" + e.toString());
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // On each visible pass the data is reloaded before checkLogin, so the load request goes
        // out even when the login screen is about to open. The page is then tracked with an empty
        // name.
        if (isVisibleToUser) {
            favoritePresenter.loadData(70001);
            //Refresh
            LogUtil.info("IndexPersonalFragment-onVisible->");
            checkLogin();
            PageTracker.trackPage(getContext(), "");
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isVisibleToUser) {
            LogUtil.info("IndexPersonalFragment-onInvisible->");
        }
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With attachToRoot false, the container only supplies layout parameters; the view is kept
        // in rootView rather than added to container here.
        rootView = inflater.inflate(R.layout.bh, container, false);
        pageStateHolder = new b_2();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // initData dereferences tvGoodsListTitle and mSwipeToLoadLayout, so it depends on this
        // binding having already run on the returned view.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads with the same 70001 code that onVisible uses; it is reached
        // because initData registered this fragment as the listener.
        favoritePresenter.loadData(70001);
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
        // Unbinding after super.onDestroyView nulls every bound field, so the CollectView getters
        // return null from here on.
        ButterKnife.unbind(this);
    }

    @Override
    public Activity getHostActivity() {
        // Returns null while the fragment is not attached to an activity.
        return this.getActivity();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.info("IndexPersonalFragment-onResume->");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.info("IndexPersonalFragment-onPause->");
    }
}
