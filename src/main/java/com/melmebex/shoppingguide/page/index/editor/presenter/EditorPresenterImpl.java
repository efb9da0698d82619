/*
 * Drives the editor web page. init wires the progress, finish and error callbacks onto the WebView
 * and hooks up the reload button. load opens the editor URL built by ShopApi, and refresh reloads
 * the current page. init should run before load so that the first load already reports progress
 * and errors.
 */
package com.melmebex.shoppingguide.page.index.editor.presenter;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melmebex.shoppingguide.data.remote.ShopApi;
import com.melmebex.shoppingguide.page.index.editor.IndexEditorView;

public class EditorPresenterImpl implements EditorPresenter {

    private final IndexEditorView view;

    public EditorPresenterImpl(IndexEditorView view) {
        this.view = view;
    }

    @Override
    public void init() {
        WebView webView = view.getWebView();
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView web, int newProgress) {
                view.getProgressBar().setProgress(newProgress);
                // The progress bar stays visible while progress is below 100 and is hidden once it
                // reaches 100.
                view.getProgressBar().setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView web, String url) {
                view.getProgressBar().setVisibility(View.GONE);
                // Finishing a page also stops the pull-to-refresh spinner, so a refresh ends here
                // whether it came from the refresh layout or from the reload button.
                view.getRefreshLayout().setRefreshing(false);
            }

            @Override
            public void onReceivedError(WebView web, int errorCode, String description, String failingUrl) {
                // This only shows the error layout. It stays up until the reload button hides it.
                view.getErrorLayout().setVisibility(View.VISIBLE);
            }
        });
        view.getReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.getErrorLayout().setVisibility(View.GONE);
                // Reloading uses the WebView's current URL, not the one load built.
                refresh();
            }
        });
    }

    @Override
    public void load() {
        view.getWebView().loadUrl(ShopApi.url(view.getHostActivity(), "editor"));
    }

    @Override
    public void refresh() {
        view.getWebView().reload();
    }
}
