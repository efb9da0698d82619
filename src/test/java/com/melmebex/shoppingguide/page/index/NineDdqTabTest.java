/*
 * Robolectric tests of the nine and ddq tabs. open() builds IndexActivity, can stop the server,
 * clicks the chosen tab and stores the tab's page and pager for the helpers. The nine tab is
 * checked for its categories, navigation by the nav list and by a push intent, and its error,
 * reload and pull-to-refresh paths. The ddq tab is checked for picking the round from the current
 * hour, the goods and status text of that round, and recovery from a failed load.
 */
package com.melmebex.shoppingguide.page.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1188384.R;
import com.melmebex.shoppingguide.ShopTestSupport;
import com.melmebex.shoppingguide.aapush.bean.IntentDataBean;
import com.melmebex.shoppingguide.page.index.aindex.IndexActivity;
import com.melmebex.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;
import com.melmebex.shoppingguide.ui.widget.tablayout.CustomTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NineDdqTabTest {

    private View page;
    private ViewPager pager;

    private ActivityController<IndexActivity> open(int tab, boolean serverUp) throws Exception {
        ShopTestSupport.startServer();
        ActivityController<IndexActivity> app = Robolectric.buildActivity(IndexActivity.class).setup();
        // The server is up while the activity is set up and goes down only before the tab click,
        // so the click happens with it stopped.
        if (!serverUp) {
            ShopTestSupport.stopServer();
        }
        // Any tab other than TAB_NINE clicks the ddq tab.
        app.get().findViewById(tab == IndexActivity.TAB_NINE ? R.id.tab_nine : R.id.tab_ddq).performClick();
        page = app.get().getPage(tab).getView();
        pager = (ViewPager) page.findViewById(R.id.a7j);
        return app;
    }

    /** 第 position 页列表中看得到的标题 */
    private List<String> titles(int position) {
        List<String> titles = new ArrayList<>();
        // Before data arrives there is no adapter, so this returns an empty list and the waits
        // keep polling instead of throwing.
        if (pager.getAdapter() == null) {
            return titles;
        }
        // Asks the adapter for the fragment at that position; only its laid-out rows are read, so
        // the result is the visible titles in order.
        Fragment fragment = (Fragment) pager.getAdapter().instantiateItem(pager, position);
        RecyclerView list = (RecyclerView) fragment.getView().findViewById(R.id.goods_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.goods_title)).getText().toString());
        }
        return titles;
    }

    private void assertTitles(int position, String... expected) throws Exception {
        // The wait's result is ignored; the two asserts after it report what was actually shown
        // when the wait times out.
        ShopTestSupport.waitFor(() -> pager.getCurrentItem() == position && Arrays.asList(expected).equals(titles(position)));
        assertEquals(position, pager.getCurrentItem());
        assertEquals(Arrays.asList(expected), titles(position));
    }

    @Test
    public void nineShowsCategoriesAndPagesByNavigationAndPush() throws Exception {
        ActivityController<IndexActivity> app = open(IndexActivity.TAB_NINE, true);
        CustomTabLayout tabs = (CustomTabLayout) page.findViewById(R.id.c3);
        RecyclerView nav = (RecyclerView) page.findViewById(R.id.v3);
        // The nav list and the tab layout both hold the same four categories, and position 1 is
        // "美食".
        assertTrue(ShopTestSupport.waitFor(() -> nav.getChildCount() == 4));
        assertEquals(4, tabs.getTabCount());
        assertEquals("美食", ((TextView) tabs.getTabAt(1)).getText().toString());
        assertEquals("美食", ((TextView) nav.getChildAt(1)).getText().toString());
        // Position 0 is selected first and lists two goods.
        assertTitles(0, "加厚洗碗海绵10片", "免打孔挂钩6个装");

        // Clicking nav item 2 moves the pager to page 2.
        nav.getChildAt(2).performClick();
        assertTitles(2, "纯棉短袜5双装");

        IntentDataBean push = new IntentDataBean();
        push.setUrl("4");
        // A push intent whose url is "4" selects pager position 3.
        app.newIntent(new Intent().putExtra("INTENT_FROM_TYPE", "push").putExtra("intentBean", push));
        assertTitles(3, "保湿润唇膏", "卸妆棉200片");
    }

    @Test
    public void nineErrorReloadsAndPullReloads() throws Exception {
        open(IndexActivity.TAB_NINE, false);
        View error = page.findViewById(R.id.n2);
        // With the server down the error layout R.id.n2 appears, and R.id.aj on the page reloads
        // it.
        assertTrue(ShopTestSupport.waitFor(error::isShown));
        ShopTestSupport.startServer();
        page.findViewById(R.id.aj).performClick();
        assertTitles(0, "加厚洗碗海绵10片", "免打孔挂钩6个装");
        assertEquals(View.GONE, error.getVisibility());

        SwipeToLoadLayout swipe = (SwipeToLoadLayout) page.findViewById(R.id.y1);
        assertTrue(swipe.isRefreshEnabled());
        ShopTestSupport.stopServer();
        swipe.setRefreshing(true);
        // A pull that fails shows the error layout again and ends the refreshing state.
        assertTrue(ShopTestSupport.waitFor(() -> error.isShown() && !swipe.isRefreshing()));
        ShopTestSupport.startServer();
        swipe.setRefreshing(true);
        // A pull that succeeds ends refreshing, hides the error and restores the first page.
        assertTrue(ShopTestSupport.waitFor(() -> !swipe.isRefreshing()));
        assertEquals(View.GONE, error.getVisibility());
        assertTitles(0, "加厚洗碗海绵10片", "免打孔挂钩6个装");
    }

    @Test
    public void ddqShowsRoundsWithCurrentSelected() throws Exception {
        open(IndexActivity.TAB_DDQ, true);
        RecyclerIndicatorView rounds = (RecyclerIndicatorView) page.findViewById(R.id.v0);
        assertTrue(ShopTestSupport.waitFor(() -> rounds.getChildCount() == 4));
        // The current round is the last start hour not after now; before 10 it stays 0. At 13:00,
        // hour 13 passes 10 and 12, so current is 1; at 09:00 it is 0.
        int[] hours = {10, 12, 15, 20};
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        int current = 0;
        for (int i = 0; i < hours.length; i++) {
            current = hours[i] <= hour ? i : current;
        }
        assertEquals("12:00", ((TextView) rounds.getChildAt(1)).getText().toString());
        assertEquals(current, rounds.getSelectedPosition());
        assertTrue(rounds.getChildAt(current).isSelected());
        String[][] goods = {{"电动牙刷套装", "厨房纸巾8卷"}, {"午餐便当盒", "速溶咖啡30条"}, {"蓝牙耳机"}, {"真丝眼罩", "助眠香薰蜡烛"}};
        assertTitles(current, goods[current]);
        TextView text = (TextView) ((Fragment) pager.getAdapter().instantiateItem(pager, current)).getView().findViewById(R.id.page_text);
        // A round whose hour has come shows ddq_started, otherwise ddq_waiting; so only before
        // 10:00 does the test expect ddq_waiting.
        assertEquals(page.getContext().getString(hours[current] <= hour ? R.string.ddq_started : R.string.ddq_waiting),
                text.getText().toString());
    }

    @Test
    public void ddqErrorShowsErrorLayoutAndReloadRecovers() throws Exception {
        open(IndexActivity.TAB_DDQ, false);
        View error = page.findViewById(R.id.n2);
        assertTrue(ShopTestSupport.waitFor(error::isShown));
        ShopTestSupport.startServer();
        page.findViewById(R.id.aj).performClick();
        // A successful reload gives the pager one page per round, four in all.
        assertTrue(ShopTestSupport.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4));
        assertEquals(View.GONE, error.getVisibility());
    }
}
