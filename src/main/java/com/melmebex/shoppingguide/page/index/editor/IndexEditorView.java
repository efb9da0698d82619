/*
 * Lets a presenter reach the host activity and the page's widgets without depending on the
 * fragment class. IndexEditorSayFragment implements it by returning its own fields.
 */
package com.melmebex.shoppingguide.page.index.editor;

import android.app.Activity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import im.delight.android.webview.AdvancedWebView;

public interface IndexEditorView {

    Activity getHostActivity();

    SwipeToLoadLayout getRefreshLayout();

    AdvancedWebView getWebView();

    ProgressBar getProgressBar();

    LinearLayout getErrorLayout();

    Button getReloadButton();

}
