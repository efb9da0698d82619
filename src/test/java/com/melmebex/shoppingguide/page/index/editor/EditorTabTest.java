/*
 * Robolectric tests of the editor tab's WebView page, driven through the ShadowWebView's clients.
 * They check that the tab loads ShopApi's "editor" URL and shows the tab title, that progress
 * moves the bar until the page finishes, and that a pull reloads once and ends refreshing when the
 * page finishes. They also check that a load error shows the error layout, whose button hides it
 * and reloads.
 */
package com.melmebex.shoppingguide.page.index.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebViewClient;

import com.dataoke.shoppingguide.app1188384.R;
import com.melmebex.shoppingguide.ShopTestSupport;
import com.melmebex.shoppingguide.data.remote.ShopApi;
import com.melmebex.shoppingguide.page.index.aindex.IndexActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class EditorTabTest {

    private IndexActivity app;
    private IndexEditorSayFragment page;

    private ShadowWebView openEditor() throws Exception {
        app = ShopTestSupport.openApp();
        app.findViewById(R.id.tab_editor).performClick();
        page = (IndexEditorSayFragment) app.getPage(IndexActivity.TAB_EDITOR);
        // Returns the shadow so the tests can read loaded URLs and reload counts and call the
        // page's WebView clients directly.
        return shadowOf(page.getWebView());
    }

    @Test
    public void tabLoadsEditorPageAndShowsTitle() throws Exception {
        ShadowWebView web = openEditor();
        assertEquals(ShopApi.url(app, "editor"), web.getLastLoadedUrl());
        assertTrue(page.tvWebTitle.isShown());
        assertEquals(app.getString(R.string.tab_editor), page.tvWebTitle.getText().toString());
        // A progress of 40 moves the bar to 40 and keeps it visible.
        web.getWebChromeClient().onProgressChanged(page.getWebView(), 40);
        assertEquals(40, page.progressBarWeb.getProgress());
        assertEquals(View.VISIBLE, page.progressBarWeb.getVisibility());
        // Finishing the page hides the progress bar.
        web.getWebViewClient().onPageFinished(page.getWebView(), web.getLastLoadedUrl());
        assertEquals(View.GONE, page.progressBarWeb.getVisibility());
    }

    @Test
    public void pullReloads() throws Exception {
        ShadowWebView web = openEditor();
        page.mSwipeToLoadLayout.setRefreshing(true);
        // Starting a refresh triggers exactly one WebView reload.
        assertEquals(1, web.getReloadInvocations());
        web.getWebViewClient().onPageFinished(page.getWebView(), web.getLastLoadedUrl());
        // Refreshing ends only once the reloaded page reports that it has finished.
        assertFalse(page.mSwipeToLoadLayout.isRefreshing());
    }

    @Test
    public void failedLoadShowsErrorAndReloadLoadsAgain() throws Exception {
        ShadowWebView web = openEditor();
        web.getWebViewClient().onReceivedError(page.getWebView(), WebViewClient.ERROR_CONNECT, "refused",
                web.getLastLoadedUrl());
        // A connection error shows the error layout.
        assertTrue(page.linearErrorReload.isShown());
        page.btnErrorReload.performClick();
        assertEquals(View.GONE, page.linearErrorReload.getVisibility());
        // The reload button hides the error layout and reloads the page exactly once.
        assertEquals(1, web.getReloadInvocations());
    }
}
