/*
 * Robolectric tests of the favourites tab against the local ShopServer. They cover the signed-out
 * prompt, the login screen's empty, wrong-code and accepted cases, and manage mode choosing
 * invalid items, deleting them and selecting rows by tap. They also cover signing out from
 * settings, and an error layout shown while the server is stopped that a reload clears.
 * favorites() may log in through ShopApi before opening IndexActivity, and app keeps the opened
 * activity so started() can read the intents it launched. The expected counts come from the
 * server's per-account data: five favourites with two invalid for the first account, four with two
 * invalid for the second.
 */
package com.melmebex.shoppingguide.page.favorite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1188384.R;
import com.google.gson.reflect.TypeToken;
import com.melmebex.shoppingguide.ShopTestSupport;
import com.melmebex.shoppingguide.data.local.UserStore;
import com.melmebex.shoppingguide.data.remote.ShopApi;
import com.melmebex.shoppingguide.page.index.aindex.IndexActivity;
import com.melmebex.shoppingguide.page.personal.login.UserLoginActivity;
import com.melmebex.shoppingguide.page.personal.setting.UserSettingActivity;
import com.melmebex.shoppingguide.util.common.LoginChecker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {

    private IndexActivity app;

    /** Signs in (phone null: stays signed out), opens the app and its favourites tab. */
    private CollectView favorites(String phone, String code) throws Exception {
        // The server must be up before the login request below and before the activity opens.
        ShopTestSupport.startServer();
        if (phone != null) {
            Context context = RuntimeEnvironment.getApplication();
            Map<String, String> form = new HashMap<>();
            form.put("phone", phone);
            form.put("code", code);
            final List<Map<String, String>> got = new ArrayList<>();
            // onError is empty, so a failed login shows up only as the waitFor below timing out.
            ShopApi.post(context, "api/login", form, new TypeToken<Map<String, String>>() {
            }.getType(), new ShopApi.Callback<Map<String, String>>() {
                public void onSuccess(Map<String, String> user, int total) {
                    got.add(user);
                }

                public void onError(String message) {
                }
            });
            // Drives the looper until the asynchronous login callback has delivered the user map.
            assertTrue(ShopTestSupport.waitFor(() -> !got.isEmpty()));
            // Saves the token, name and avatar from the response before the activity is built, so
            // the app starts already signed in.
            UserStore.save(context, got.get(0).get("token"), got.get(0).get("name"), got.get(0).get("avatar"));
        }
        app = ShopTestSupport.openApp();
        // The tab is shown before its page is fetched, so getPage returns the created page.
        app.showPage(IndexActivity.TAB_COLLECT);
        return (CollectView) app.getPage(IndexActivity.TAB_COLLECT);
    }

    private static boolean shows(CollectView page, int count) throws Exception {
        // Compares only the adapter's item count, not the laid-out rows, and polls until it
        // matches or five seconds pass.
        return ShopTestSupport.waitFor(() -> page.getRecyclerGoodsList().getAdapter().getItemCount() == count);
    }

    private Intent started(Class<?> activity) {
        // Each call removes one intent from the queue of started activities, so checks must follow
        // the order in which activities were started.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(activity.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void signedOutPromptsAndLoginIsKept() throws Exception {
        CollectView page = favorites(null, null);
        assertEquals(View.VISIBLE, page.getLinearNotLogin().getVisibility());
        // Showing the favourites tab while signed out has already started the login screen once.
        // This consumes that intent so the next check sees the one from the click.
        started(UserLoginActivity.class);
        page.getLinearNotLogin().findViewById(R.id.ao).performClick();
        // Builds the login activity from the exact intent the click started.
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class, started(UserLoginActivity.class))
                .setup().get();
        ((EditText) login.findViewById(R.id.login_phone)).setText("13800000001");
        // With a phone but no code, the login button only toasts login_empty.
        login.findViewById(R.id.login_button).performClick();
        assertEquals(login.getString(R.string.login_empty), ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.login_code)).setText("0000");
        login.findViewById(R.id.login_button).performClick();
        // The wrong code "0000" leads to a second toast once the server answers, after which the
        // screen stays open and no token is saved.
        assertTrue(ShopTestSupport.waitFor(() -> ShadowToast.shownToastCount() == 2));
        assertFalse(login.isFinishing() || LoginChecker.isLoggedIn(login));
        ((EditText) login.findViewById(R.id.login_code)).setText("1234");
        login.findViewById(R.id.login_button).performClick();
        // The accepted code "1234" finishes the login screen and stores the account's name.
        assertTrue(ShopTestSupport.waitFor(login::isFinishing));
        assertEquals("小美", UserStore.getName(login));

        // Leaving the tab and coming back makes it load again with the new login, now showing five
        // items with two invalid.
        app.showPage(IndexActivity.TAB_HOME);
        app.showPage(IndexActivity.TAB_COLLECT);
        assertTrue(shows(page, 5));
        assertEquals(View.GONE, page.getLinearNotLogin().getVisibility());
        assertEquals("5", page.getTvCollectAllNum().getText().toString());
        assertEquals("2", page.getTvCollectInvalidNum().getText().toString());
    }

    @Test
    public void choosingInvalidOnesAndDeletingThem() throws Exception {
        CollectView page = favorites("13800000002", "5678");
        assertTrue(shows(page, 4));
        assertEquals("2", page.getTvCollectInvalidNum().getText().toString());
        // Entering manage mode relabels the button to collect_done.
        page.getLinearCollectManage().performClick();
        assertEquals(app.getString(R.string.collect_done), page.getTvCollectManage().getText().toString());
        // Choosing the invalid ones selects only those two of four, so select-all stays unchecked.
        page.getCheckboxCollectInvalid().performClick();
        assertFalse(page.getCheckboxCollectAll().isChecked());
        page.getLinearCollectDelete().performClick();
        // Deleting the two invalid items leaves two valid ones and an invalid count of 0.
        assertTrue(shows(page, 2));
        assertEquals("2", page.getTvCollectAllNum().getText().toString());
        assertEquals("0", page.getTvCollectInvalidNum().getText().toString());

        // Waits for the two rows to be laid out, because getChildAt needs real child views.
        assertTrue(ShopTestSupport.waitFor(() -> page.getRecyclerGoodsList().getChildCount() == 2));
        page.getRecyclerGoodsList().getChildAt(0).performClick();
        page.getRecyclerGoodsList().getChildAt(1).performClick();
        // In manage mode tapping each remaining row selects it, and selecting every row checks
        // select-all.
        assertTrue(page.getCheckboxCollectAll().isChecked());
        page.getSwipeToLoadLayout().setRefreshing(true);
        assertTrue(ShopTestSupport.waitFor(() -> !page.getSwipeToLoadLayout().isRefreshing()));
        // Still two after a refresh, so the deletion has reached the server.
        assertEquals(2, page.getRecyclerGoodsList().getAdapter().getItemCount());
        page.getLinearCollectManage().performClick();
        // Leaving manage mode hides the delete bar.
        assertEquals(View.GONE, page.getLinearCollectDelete().getVisibility());
    }

    @Test
    public void signingOutInSettings() throws Exception {
        CollectView page = favorites("13800000001", "1234");
        assertTrue(shows(page, 5));
        app.showPage(IndexActivity.TAB_PERSONAL);
        ((Fragment) app.getPage(IndexActivity.TAB_PERSONAL)).getView().findViewById(R.id.q0).performClick();
        UserSettingActivity settings = Robolectric.buildActivity(UserSettingActivity.class,
                started(UserSettingActivity.class)).setup().get();
        // Settings shows the name stored at login.
        assertEquals("小美", ((TextView) settings.findViewById(R.id.setting_name)).getText().toString());
        settings.findViewById(R.id.setting_logout).performClick();
        // Logging out finishes settings at once and clears the token, which LoginChecker then
        // reports as signed out.
        assertTrue(settings.isFinishing());
        assertFalse(LoginChecker.isLoggedIn(app));
        app.showPage(IndexActivity.TAB_COLLECT);
        // Returning to favourites shows the signed-out layout and an empty list.
        assertEquals(View.VISIBLE, page.getLinearNotLogin().getVisibility());
        assertEquals(0, page.getRecyclerGoodsList().getAdapter().getItemCount());
    }

    @Test
    public void serverErrorShowsErrorAndReloadRecovers() throws Exception {
        CollectView page = favorites("13800000001", "1234");
        assertTrue(shows(page, 5));
        // Stopping the server makes the next refresh fail, which brings up the error layout.
        ShopTestSupport.stopServer();
        page.getSwipeToLoadLayout().setRefreshing(true);
        assertTrue(ShopTestSupport.waitFor(() -> page.getLinearErrorReload().getVisibility() == View.VISIBLE));
        ShopTestSupport.startServer();
        // With the server back, the error layout's reload button refetches the five items and
        // hides the error layout.
        page.getBtnErrorReload().performClick();
        assertTrue(shows(page, 5));
        assertEquals(View.GONE, page.getLinearErrorReload().getVisibility());
    }
}
