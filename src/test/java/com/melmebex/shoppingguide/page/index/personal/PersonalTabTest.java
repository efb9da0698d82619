/*
 * Robolectric tests of the personal tab in IndexActivity, signed in or signed out, against the
 * local shop server. Each test first calls open, which may sign in through api/login, save the
 * session in UserStore, then open the app and select the tab. The checks after that tap menu views
 * by id and look at the intents started, the texts shown and, for updates, the requests given to
 * the download manager. Intents are read with getNextStartedActivity, which hands each one out
 * once, so every tap is paired with the intent it caused.
 */
package com.melmebex.shoppingguide.page.index.personal;

import static com.melmebex.shoppingguide.ShopTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1188384.R;
import com.google.gson.reflect.TypeToken;
import com.melmebex.shoppingguide.ShopTestSupport;
import com.melmebex.shoppingguide.data.local.UserStore;
import com.melmebex.shoppingguide.data.remote.ShopApi;
import com.melmebex.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.melmebex.shoppingguide.page.index.aindex.IndexActivity;
import com.melmebex.shoppingguide.page.personal.login.UserLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PersonalTabTest {

    private IndexActivity app;

    /**
     * Must run first in every test: it starts the server and sets app, which all helpers below
     * use.
     */
    private void open(boolean signedIn) throws Exception {
        ShopTestSupport.startServer();
        if (signedIn) {
            Context context = RuntimeEnvironment.getApplication();
            Map<String, String> form = new HashMap<>();
            form.put("phone", "13800000001");
            form.put("code", "1234");
            final Map<String, String> user = new HashMap<>();
            // The login answer arrives on a callback; onError does nothing, so a failed login
            // leaves the map without a token and the wait below fails the test.
            ShopApi.post(context, "api/login", form, new TypeToken<Map<String, String>>() {}.getType(),
                    new ShopApi.Callback<Map<String, String>>() {
                        public void onSuccess(Map<String, String> data, int total) {
                            user.putAll(data);
                        }

                        public void onError(String message) {
                        }
                    });
            assertTrue(waitFor(() -> user.containsKey("token")));
            // Saved before openApp, so the tab finds a signed-in user when it is built.
            UserStore.save(context, user.get("token"), user.get("name"), user.get("avatar"));
        }
        app = ShopTestSupport.openApp();
        app.findViewById(R.id.tab_personal).performClick();
        // signed out, the tab asks once to sign in
        Intent prompt = shadowOf(app).getNextStartedActivity();
        // A login prompt is started only when signed out; reading it here also takes it off the
        // queue, so the first tap in a test gets its own intent.
        assertEquals(signedIn, prompt == null);
    }

    private String url(String path) {
        return ShopApi.url(app, path);
    }

    private TextView text(int id) {
        return app.findViewById(id);
    }

    /**
     * Gives null when the click starts no activity, as with pr, which switches tabs instead.
     */
    private Intent tap(int id) {
        app.findViewById(id).performClick();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void signedInShowsNameAndMoneySaved() throws Exception {
        open(true);
        // The name comes from the login answer saved in open; a2d, the view that opens login when
        // signed out, is gone.
        assertEquals("小美", text(R.id.a2f).getText().toString());
        assertEquals(View.GONE, text(R.id.a2d).getVisibility());
        // The saved amount loads separately from the server, so it is polled.
        assertTrue(waitFor(() -> "43元".equals(text(R.id.a2e).getText().toString())));
        assertEquals(View.VISIBLE, app.findViewById(R.id.pv).getVisibility());
    }

    @Test
    public void signedOutShowsPromptThatOpensLogin() throws Exception {
        open(false);
        // Signed out, pv and the name are hidden, and a2d leads to the login page.
        assertEquals(View.GONE, app.findViewById(R.id.pv).getVisibility());
        assertEquals(View.GONE, text(R.id.a2f).getVisibility());
        assertEquals(UserLoginActivity.class.getName(), tap(R.id.a2d).getComponent().getClassName());
    }

    @Test
    public void menuOpensItsPages() throws Exception {
        open(false);
        // Orders and help open as urls built by ShopApi.url, ps opens the footprint list, and pr
        // opens no activity but switches to the collect tab.
        assertEquals(url("page/orders"), tap(R.id.sr).getDataString());
        assertEquals(url("page/help"), tap(R.id.pt).getDataString());
        assertEquals(BrowseGoodsActivity.class.getName(), tap(R.id.ps).getComponent().getClassName());
        tap(R.id.pr);
        assertEquals(IndexActivity.TAB_COLLECT, app.getCurrentPage());
    }

    @Test
    public void shareOffersTextAndLink() throws Exception {
        open(false);
        // Share starts a chooser that wraps an ACTION_SEND intent whose text ends with the share
        // page address.
        Intent chooser = tap(R.id.px);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(url("page/share")));
    }

    @Test
    public void updateChecksShowNewestOrNewVersionAndDownload() throws Exception {
        open(false);
        // Both version labels start at V1.0.
        assertEquals("V1.0", text(R.id.a2i).getText().toString());
        assertEquals("V1.0", text(R.id.a2j).getText().toString());
        // q1 checks and reports up to date, keeping V1.0 and leaving the download area mz hidden.
        tap(R.id.q1);
        assertTrue(waitFor(() -> "已是最新版本".equals(text(R.id.a2k).getText().toString())));
        assertEquals("V1.0", text(R.id.a2i).getText().toString());
        assertEquals(View.GONE, app.findViewById(R.id.mz).getVisibility());
        // q2 finds V1.2 with its note, shows mz and starts the download at once, so its status
        // reads waiting.
        tap(R.id.q2);
        assertTrue(waitFor(() -> "发现新版本".equals(text(R.id.a2l).getText().toString())));
        assertEquals("V1.2", text(R.id.a2j).getText().toString());
        assertEquals("新增限时抢提醒", text(R.id.a2h).getText().toString());
        assertEquals(View.VISIBLE, app.findViewById(R.id.mz).getVisibility());
        assertEquals("等待下载", text(R.id.a2b).getText().toString());

        // The shadow download manager only records enqueued requests: exactly one, for the 1.2
        // apk.
        ShadowDownloadManager downloads = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        DownloadManager.Request request = downloads.getRequest(0);
        assertEquals(url("download/shop-1.2.apk"), shadowOf(request).getUri().toString());
        // The status is changed on the shadow request, then the tab is left and shown again so
        // that it reads the download status anew and shows it running.
        shadowOf(request).setStatus(DownloadManager.STATUS_RUNNING);
        app.showPage(IndexActivity.TAB_HOME);
        app.showPage(IndexActivity.TAB_PERSONAL);
        assertEquals("下载中", text(R.id.a2b).getText().toString());
    }
}
