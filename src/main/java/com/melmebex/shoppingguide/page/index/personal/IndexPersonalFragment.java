/*
 * Fragment for the personal page that shows user, savings and app-update widgets, forwards taps to
 * a presenter and prompts for login the first time it becomes visible. Views are bound by
 * ButterKnife in onCreateView on the view the base class returns. initViews then registers click
 * listeners, lets the presenter set up the view, attaches the scroll listener and marks the page
 * prepared. Data loads through lazyLoad only when the page is both prepared and visible. The
 * presenter is built with this fragment as its IndexPersonalView and works on the widgets through
 * the getters, which return null once onDestroyView unbinds them.
 */
package com.melmebex.shoppingguide.page.index.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1188384.R;
import com.melmebex.shoppingguide.page.index.personal.presenter.IndexPersonalPresenter;
import com.melmebex.shoppingguide.page.index.personal.presenter.IndexPersonalPresenterImpl;
import com.melmebex.shoppingguide.page.personal.login.UserLoginActivity;
import com.melmebex.shoppingguide.page.personal.setting.UserSettingActivity;
import com.melmebex.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.melmebex.shoppingguide.ui.widget.NotifyingScrollView;
import com.melmebex.shoppingguide.util.TitleScrollHelper;
import com.melmebex.shoppingguide.util.common.LogUtil;
import com.melmebex.shoppingguide.util.common.LoginChecker;
import com.melmebex.shoppingguide.util.tracking.PageTracker;

public class IndexPersonalFragment extends BaseChildFragment implements View.OnClickListener, IndexPersonalView {

    // 标题部分
    @Bind(R.id.pz)
    LinearLayout linear_personal_title_base;
    @Bind(R.id.q0)
    LinearLayout linear_personal_to_setting;// 设置

    // 滚动
    @Bind(R.id.wm)
    NotifyingScrollView scrollPersonal;

    // 功能部分
    @Bind(R.id.gl)
    ImageView img_personal_user_logo;
    @Bind(R.id.a2d)
    TextView tv_personal_login_register;
    @Bind(R.id.a2f)
    TextView tv_personal_user_name;
    @Bind(R.id.pv)
    LinearLayout linear_personal_save_money_base;
    @Bind(R.id.a2e)
    TextView tv_personal_save_money_value;
    @Bind(R.id.sr)
    LinearLayout linearToMyOrder;
    @Bind(R.id.sq)
    LinearLayout linearToMyCar;
    @Bind(R.id.pr)
    LinearLayout linear_personal_favorite;// 收藏
    @Bind(R.id.ps)
    LinearLayout linearPersonalFoot;// 浏览足迹
    @Bind(R.id.py)
    LinearLayout linearPersonalSuggestion;// 意见反馈
    @Bind(R.id.pw)
    LinearLayout linearPersonalService;// 联系客服
    @Bind(R.id.pt)
    LinearLayout linear_personal_help;// 帮助中心
    @Bind(R.id.px)
    LinearLayout linearPersonalShare;// 邀请分享
    @Bind(R.id.q1)
    LinearLayout linearPersonalUpdateOld;// 版本更新
    @Bind(R.id.ta)
    LinearLayout linearVersionNameOld;
    @Bind(R.id.a2k)
    TextView tvPersonalVersionNameRemindOld;
    @Bind(R.id.a2i)
    TextView tvPersonalVersionNameOld;
    @Bind(R.id.a2g)
    TextView tvPersonalVersionNameNotificationOld;
    @Bind(R.id.q2)
    LinearLayout linearPersonalUpdatePro;// 版本更新
    @Bind(R.id.tb)
    LinearLayout linearVersionNamePro;
    @Bind(R.id.a2l)
    TextView tvPersonalVersionNameRemindPro;
    @Bind(R.id.a2j)
    TextView tvPersonalVersionNamePro;
    @Bind(R.id.a2h)
    TextView tvPersonalVersionNameNotificationPro;
    @Bind(R.id.mz)
    LinearLayout linearDownloadStatusPro;
    @Bind(R.id.a2b)
    TextView tv_personal_app_update_download_status;
    @Bind(R.id.po)
    LinearLayout linearPersonalAboutUs;// 关于我们

    /**
     * Set on the first checkLoginAndPrompt call whether or not the user is logged in, and nothing
     * in this class resets it, so later visibility changes of this instance never open the login
     * screen again.
     */
    private boolean loginPrompted = false; // 该页面生命周期内，登录检查 只进行一次

    /**
     * Null until createPresenter runs. initViews, lazyLoad, onVisible and onClick all dereference
     * it, so createPresenter must be called before any of them.
     */
    private IndexPersonalPresenter presenter;

    /// 滑动监听，更新标题栏
    private void initScrollListener() {
        // Each scroll step passes the new and previous vertical offsets to TitleScrollHelper along
        // with the title bar, so the title bar is updated on every vertical change; horizontal
        // offsets are ignored.
        scrollPersonal.setOnScrollChangedListener(new NotifyingScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy) {
                TitleScrollHelper.updateTitle(getContext(), y, oldy, linear_personal_title_base);
            }
        });
    }

    /// 登录检查提示
    private void checkLoginAndPrompt() {
        // Example: if the page first shows while logged out, UserLoginActivity opens and the flag
        // is set. When the page shows again later, the whole check is skipped, even if the user is
        // still logged out.
        if (!loginPrompted) {
            if (!LoginChecker.isLoggedIn(getContext())) {
                Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                getActivity().startActivity(intent);
                loginPrompted = true;
            } else {
                loginPrompted = true;
            }
        }
    }

    /// 个人中心设置
    private void openSettings() {
        Intent intent = new Intent(getActivity(), UserSettingActivity.class);
        getActivity().startActivity(intent);
    }

    /// 按键是否为返回键以外的键
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        // True for every key code except KEYCODE_BACK; the KeyEvent argument is not consulted.
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    public static IndexPersonalFragment newInstance(String tag) {
        // The tag is kept in the fragment arguments under the key "tag", which the framework
        // restores when it recreates the fragment.
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        IndexPersonalFragment fragment = new IndexPersonalFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.info("IndexPersonalFragment-onResume->");
    }

    @Override
    protected void initViews() {
        // Only these twelve rows are routed to onClick, and each of their ids has a matching case
        // there.
        linear_personal_to_setting.setOnClickListener(this);
        linearToMyOrder.setOnClickListener(this);
        linearToMyCar.setOnClickListener(this);
        linear_personal_favorite.setOnClickListener(this);
        linearPersonalFoot.setOnClickListener(this);
        linearPersonalSuggestion.setOnClickListener(this);
        linearPersonalService.setOnClickListener(this);
        linearPersonalAboutUs.setOnClickListener(this);
        linear_personal_help.setOnClickListener(this);
        linearPersonalShare.setOnClickListener(this);
        linearPersonalUpdateOld.setOnClickListener(this);
        linearPersonalUpdatePro.setOnClickListener(this);

        // Runs after listener setup but before any data load, so the presenter can already reach
        // the bound widgets through the getters.
        presenter.initView();// 视图加载

        initScrollListener();

        // Setting isPrepared right before lazyLoad lets an already-visible page load at once; if
        // the page is not visible yet, lazyLoad does nothing here.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void createPresenter() {
        presenter = new IndexPersonalPresenterImpl(this);
    }

    @Override
    protected void lazyLoad() {
        // isPrepared is set only at the end of initViews, so loading never runs against unbound
        // views; if either flag is false the call is a no-op.
        if (isVisibleToUser && isPrepared) {
            try {
                presenter.loadData();// 数据加载
                isVisibleToUser = true;
            } catch (Exception e) {
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // On every showing the presenter is notified and a page view is tracked, while the login
        // check acts only on the first call.
        if (isVisibleToUser) {
            LogUtil.info("IndexPersonalFragment-onVisible->");
            presenter.onPageVisible();
            // 登录检查
            checkLoginAndPrompt();

            // 统计数据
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
    public Activity getHostActivity() {
        // getActivity() returns null while the fragment is not attached, so the presenter gets
        // null in that state.
        return getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fields stay null until the bind below. initViews uses them, so it must run only
        // after this bind.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    /**
     * The getters below give the presenter direct references to bound widgets; each returns null
     * before bind and after onDestroyView.
     */
    @Override
    public LinearLayout getPersonalUpdateOld() {
        return linearPersonalUpdateOld;
    }

    @Override
    public TextView getVersionNameRemindOld() {
        return tvPersonalVersionNameRemindOld;
    }

    @Override
    public LinearLayout getPersonalUpdatePro() {
        return linearPersonalUpdatePro;
    }

    @Override
    public ImageView getUserLogo() {
        return img_personal_user_logo;
    }

    @Override
    public TextView getLoginRegister() {
        return tv_personal_login_register;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the container only supplies layout parameters and the fragment
        // framework attaches rootView itself.
        rootView = inflater.inflate(R.layout.bq, container, false);
    }

    @Override
    public TextView getUserName() {
        return tv_personal_user_name;
    }

    @Override
    public LinearLayout getSaveMoneyBase() {
        return linear_personal_save_money_base;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound field, so presenter calls through the getters after this
        // point receive null.
        ButterKnife.unbind(this);
    }

    @Override
    public TextView getSaveMoneyValue() {
        return tv_personal_save_money_value;
    }

    @Override
    public LinearLayout getPersonalShare() {
        return linearPersonalShare;
    }

    @Override
    public TextView getVersionNameOld() {
        return tvPersonalVersionNameOld;
    }

    @Override
    public TextView getVersionNameNotificationOld() {
        return tvPersonalVersionNameNotificationOld;
    }

    @Override
    public LinearLayout getVersionNameLayoutPro() {
        return linearVersionNamePro;
    }

    @Override
    public TextView getVersionNameRemindPro() {
        return tvPersonalVersionNameRemindPro;
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id. Trade and personal pages receive their numeric code unchanged,
        // settings is opened locally, and any other id falls to default and does nothing.
        switch (view.getId()) {
            case R.id.sr:// 我的订单
                presenter.openTradePage(30002);
                break;
            case R.id.sq:
                presenter.openTradePage(30001);
                break;
            case R.id.pr:
                presenter.openPersonalPage(20005);
                break;
            case R.id.ps:
                presenter.openPersonalPage(20006);
                break;
            case R.id.py:
                presenter.openPersonalPage(20007);
                break;
            case R.id.pw:
                presenter.openPersonalPage(20008);
                break;
            case R.id.pt:// 帮助中心
                presenter.openPersonalPage(20010);
                break;
            case R.id.po:// 关于app
                presenter.openPersonalPage(20009);
                break;
            case R.id.px:// 邀请分享
                presenter.share();
                break;
            case R.id.q0:
                openSettings();
                break;
            case R.id.q1:// 版本更新 老接口
                presenter.checkUpdateOld();
                break;
            case R.id.q2:// 版本更新 pro
                presenter.checkUpdatePro();
                break;
            default:
                break;
        }
    }

    @Override
    public TextView getVersionNamePro() {
        return tvPersonalVersionNamePro;
    }

    @Override
    public TextView getVersionNameNotificationPro() {
        return tvPersonalVersionNameNotificationPro;
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.info("IndexPersonalFragment-onPause->");
    }

    @Override
    public LinearLayout getDownloadStatusLayout() {
        // Pro-only, since the Old update path has no download-status views.
        return linearDownloadStatusPro;
    }

    @Override
    public TextView getDownloadStatus() {
        return tv_personal_app_update_download_status;
    }

}
