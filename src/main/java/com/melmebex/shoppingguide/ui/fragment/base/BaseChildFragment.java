/*
 * Base for tab fragments that load content lazily: subclasses create their presenter and layout in
 * onCreateView, and lazyLoad runs through onVisible once the view exists and the page is marked
 * visible, whichever happens second. A visibility change that comes before the view exists only
 * records the flag. The host activity sits in a static field shared by every instance, set on
 * attach and cleared on detach.
 */
package com.melmebex.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * 首页Tab页面基类：懒加载
 */
public abstract class BaseChildFragment extends Fragment {

    protected static Activity activity;
    protected View rootView;
    protected boolean isVisibleToUser;
    protected boolean isPrepared;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    /**
     * createPresenter runs before inflation, and inflateLayout must assign rootView, because
     * ButterKnife binds against it next and it is the view returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        createPresenter();
        inflateLayout(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        initViews();
        initData();
        // Covers the case where the visible hint arrived before the view was created.
        if (isVisibleToUser) {
            onVisible();
        }
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // With no view there is nothing to load into; the stored flag is read later by
        // onCreateView.
        if (rootView == null) {
            return;
        }
        if (isVisibleToUser) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // With rootView cleared, hint changes wait for the view to be rebuilt, and the rebuild
        // calls onVisible again if the page is visible.
        rootView = null;
    }

    protected void onVisible() {
        lazyLoad();
    }

    protected void onInvisible() {
    }

    protected abstract void createPresenter();

    protected abstract void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected void initViews() {
    }

    protected void initData() {
    }

    protected void lazyLoad() {
    }

    /**
     * Empty hook a host can call to pass on a new intent; this class never calls it.
     */
    public void onNewIntent(Intent intent) {
    }
}
