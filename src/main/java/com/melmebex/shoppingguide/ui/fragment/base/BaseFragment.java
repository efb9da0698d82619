/*
 * Base for category fragments with the same lazy loading as BaseChildFragment, except that
 * initEvents and lazyLoad must be implemented and the activity is kept per instance. mIsPrepared
 * is true from the moment the view is built until it is destroyed, so subclasses can tell whether
 * their views exist.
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
 * 首页分类页面基类：懒加载
 */
public abstract class BaseFragment extends Fragment {

    protected Activity mActivity;
    protected View rootView;
    /**
     * Mirrors the last setUserVisibleHint value; onCreateView reads it to decide whether to load
     * right away.
     */
    protected boolean mIsVisible;
    protected boolean mIsPrepared;
    protected boolean mIsInitialized;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        createPresenter();
        inflateLayout(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        // Set before initEvents and onVisible so code in both already sees the view as prepared.
        mIsPrepared = true;
        initEvents();
        if (mIsVisible) {
            onVisible();
        }
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mIsVisible = isVisibleToUser;
        // Before the view exists the hint is only recorded; onCreateView acts on it later.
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
        rootView = null;
        // Reset together with rootView so both agree once the view is torn down.
        mIsPrepared = false;
    }

    protected void onVisible() {
        lazyLoad();
    }

    protected void onInvisible() {
    }

    protected abstract void createPresenter();

    protected abstract void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void initEvents();

    /**
     * Runs from onVisible every time the page becomes visible with a view, so it can be called
     * many times and implementations must cope with repeats.
     */
    protected abstract void lazyLoad();

    public void onNewIntent(Intent intent) {
    }
}
