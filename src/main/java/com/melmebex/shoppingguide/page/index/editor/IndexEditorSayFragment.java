/*
 * Shows a web page inside a pull-to-refresh layout and hands loading, refreshing and error
 * handling to an EditorPresenter. It exposes its widgets through IndexEditorView so the presenter
 * can drive them. createPresenter must run before initData, which sets the title, registers this
 * fragment as the refresh listener, then calls init and load on the presenter; a later pull
 * gesture calls refresh. The web view follows the fragment's lifecycle: inflateLayout finds it,
 * onResume and onPause forward to it, and onDestroyView destroys it after unbinding the other
 * views.
 */
package com.melmebex.shoppingguide.page.index.editor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1188384.R;
import com.melmebex.shoppingguide.page.index.editor.presenter.EditorPresenter;
import com.melmebex.shoppingguide.page.index.editor.presenter.EditorPresenterImpl;
import com.melmebex.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.melmebex.shoppingguide.util.common.LogUtil;

import im.delight.android.webview.AdvancedWebView;

public class IndexEditorSayFragment extends BaseChildFragment implements View.OnClickListener,
        OnRefreshListener,
        IndexEditorView {

    /**
     * This instance's web view, set in inflateLayout; onDestroyView destroys and clears it.
     */
    AdvancedWebView webView;
    @Bind(R.id.hf)
    TextView tvWebTitle;
    @Bind(R.id.ul)
    ProgressBar progressBarWeb;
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

    // MVP
    private EditorPresenter presenter;

    /**
     * Needs the bound views and the presenter from createPresenter; if either is missing, these
     * calls throw NullPointerException.
     */
    @Override
    protected void initData() {
        // title
        tvWebTitle.setText("小编说");

        // SwipeToLoadLayout 下拉刷新
        mSwipeToLoadLayout.setOnRefreshListener(this);

        presenter.init();
        presenter.load();

    }

    @Override
    public void createPresenter() {
        // Passes this fragment as the view, so the presenter reaches the widgets only through the
        // IndexEditorView getters.
        presenter = new EditorPresenterImpl(this);
    }

    @Override
    protected void lazyLoad() {
        if (!isVisibleToUser || isPrepared) {
            return;
        }

    }

    @Override
    public void onVisible() {
        super.onVisible();
    }

    @Override
    public void onResume() {
        super.onResume();
        // webView is set only in inflateLayout, so resume may arrive before it exists.
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // A failure while pausing the web view is logged instead of thrown, so the fragment's own
        // pause still completes.
        try {
            if (webView != null) {
                webView.onPause();
            }
        } catch (Exception e) {
            LogUtil.log("IndexPersonalFragment-->" + e.toString());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public SwipeToLoadLayout getRefreshLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.bk, container, false);

        // Looked up by hand from the inflated root, outside the ViewBinder's seven fields, so only
        // this method and onDestroyView set this field.
        webView = (AdvancedWebView) rootView.findViewById(R.id.y4);

        isPrepared = true;
        lazyLoad();
    }

    @Override
    public AdvancedWebView getWebView() {
        return webView;
    }

    @Override
    public ProgressBar getProgressBar() {
        return progressBarWeb;
    }

    @Override
    public void onRefresh() {
        // Pull gestures on mSwipeToLoadLayout, registered in initData, land here and are passed to
        // the presenter unchanged.
        presenter.refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the seven bound fields; webView, looked up by hand, is released here.
        ButterKnife.unbind(this);
        webView.destroy();
        webView = null;
    }

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }
}
