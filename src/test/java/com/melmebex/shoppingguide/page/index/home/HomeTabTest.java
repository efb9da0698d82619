/*
 * Robolectric tests of the home tab of IndexActivity against the local shop server started through
 * ShopTestSupport. Each test opens the activity and waits until the tab strip has been filled from
 * the server. It then clicks or scrolls views and checks what they show or which intent they
 * start. Tab pages are reached through the static IndexHomeFragment.viewPager and their lists
 * through fixed view ids. Results that arrive asynchronously are polled with waitFor rather than
 * read at once, and expected texts and goods ids are the server's sample data, so they must change
 * together with it.
 */
package com.melmebex.shoppingguide.page.index.home;

import com.melmebex.shoppingguide.data.remote.ShopApi;
import org.robolectric.RuntimeEnvironment;
import static com.melmebex.shoppingguide.ShopTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.SearchManager;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1188384.R;
import com.melmebex.shoppingguide.ShopTestSupport;
import com.melmebex.shoppingguide.aapush.bean.IntentDataBean;
import com.melmebex.shoppingguide.data.local.IndexPositionStore;
import com.melmebex.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.melmebex.shoppingguide.page.index.aindex.IndexActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    /**
     * Base of goods page addresses: tests append a goods id and compare the result with the data
     * of a started intent, which matches the server building each goods url from its host, goods/
     * and the id.
     */
    private static final String GOODS = ShopApi.url(RuntimeEnvironment.getApplication(), "goods/");
    /**
     * Kept so pushOfType6OpensItsLink can deliver a new intent to the activity that is already
     * running.
     */
    private ActivityController<IndexActivity> controller;
    private IndexActivity app;
    private IndexHomeFragment home;

    @Before
    public void open() throws Exception {
        // Set before buildActivity, so that whatever the activity reads from IndexPositionStore
        // during setup sees "-1" rather than a value left by an earlier test.
        IndexPositionStore.setPosition("-1");
        // The server must answer before the activity is built, since the tab strip loads from it
        // right after setup.
        ShopTestSupport.startServer();
        // setup() takes the activity through create, start and resume, so its fragments have views
        // by the time the lines below read them.
        controller = Robolectric.buildActivity(IndexActivity.class).setup();
        app = controller.get();
        home = (IndexHomeFragment) app.getPage(IndexActivity.TAB_HOME);
        // The tabs arrive asynchronously; every test relies on this wait, and setup fails here if
        // the server never answers.
        assertTrue(waitFor(() -> home.getTabLayout().getTabCount() > 0));
    }

    @After
    public void restart() throws Exception {
        // Runs after every test because serverErrorShowsErrorLayoutAndReloadRecovers stops the
        // server, and an assertion failing there would skip that test's own restart.
        ShopTestSupport.startServer();
    }

    /**
     * Reads the adapter through the static viewPager field, so it sees whichever pager
     * IndexHomeFragment last stored there.
     */
    private Fragment page(int i) {
        return ((FragmentPagerAdapter) IndexHomeFragment.viewPager.getAdapter()).getItem(i);
    }

    private RecyclerView list(int i) {
        return (RecyclerView) page(i).getView().findViewById(R.id.y4);
    }

    /**
     * findViewByPosition gives null for a row that is not laid out, so this returns false instead
     * of throwing, which lets waitFor keep polling until the row appears with the title.
     */
    private static boolean shows(RecyclerView list, int i, String title) {
        View item = list.getLayoutManager().findViewByPosition(i);
        return item != null && ((TextView) item.findViewById(R.id.goods_title)).getText().toString().equals(title);
    }

    /**
     * Consumes the next started intent and throws NullPointerException if nothing was started
     * since the last read.
     */
    private String nextStarted() {
        return shadowOf(app).getNextStartedActivity().getDataString();
    }

    @Test
    public void tabsAndSearchHintComeFromServer() throws Exception {
        // Tab count and tab texts come from the server's category list, not from resources.
        assertEquals(5, home.getTabLayout().getTabCount());
        assertEquals("女装", ((TextView) home.getTabLayout().getTabAt(1)).getText().toString());
        assertEquals("数码", ((TextView) home.getTabLayout().getTabAt(4)).getText().toString());
        // The search hint is loaded separately from the tabs, so it is polled.
        assertTrue(waitFor(() -> home.getTextSearchDesc().getText().toString().equals("夏季新款连衣裙")));
        home.linearTitleSearchBac.performClick();
        // Tapping the search bar starts a web search whose query is the hint just shown.
        Intent search = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_WEB_SEARCH, search.getAction());
        assertEquals("夏季新款连衣裙", search.getStringExtra(SearchManager.QUERY));
    }

    @Test
    public void pickListShowsGoodsAndFloatButton() throws Exception {
        RecyclerView list = list(0);
        // Both first rows must be laid out before the count is read, so that the pick answer has
        // been applied.
        assertTrue(waitFor(() -> shows(list, 0, "纯棉短袖T恤女") && shows(list, 1, "每日坚果30包")));
        assertEquals(8, list.getAdapter().getItemCount());
        View floatBase = home.getView().findViewById(R.id.va);
        // The float button stays hidden while the list is at its top.
        assertFalse(floatBase.isShown());
        // Scrolling to the last of the 8 rows (position 7) makes the button show, and both of its
        // counters then read 8, the same as the item count.
        list.scrollToPosition(7);
        assertTrue(waitFor(floatBase::isShown));
        assertEquals("8", ((TextView) home.getView().findViewById(R.id.a09)).getText().toString());
        assertEquals("8", ((TextView) home.getView().findViewById(R.id.a0_)).getText().toString());
        // Tapping n7 hides the button and brings the list back, so that row 0 is laid out again.
        home.getView().findViewById(R.id.n7).performClick();
        assertFalse(floatBase.isShown());
        assertTrue(waitFor(() -> shows(list, 0, "纯棉短袖T恤女")));
    }

    @Test
    public void categoryPageInAnotherOrder() throws Exception {
        // Selecting tab 1 makes page 1 load its category's goods.
        home.getTabLayout().getTabAt(1).performClick();
        RecyclerView list = list(1);
        assertTrue(waitFor(() -> shows(list, 0, "碎花雪纺连衣裙")));
        ((ViewGroup) page(1).getView().findViewById(R.id.u3)).getChildAt(3).performClick();
        // Tapping the fourth child of the u3 row asks for another order, so the first two rows
        // change; the second row is a goods also shown on the pick list.
        assertTrue(waitFor(() -> shows(list, 0, "针织吊带背心") && shows(list, 1, "纯棉短袖T恤女")));
    }

    @Test
    public void overlayChoosesCategory() throws Exception {
        // Opening the overlay shows m0 at once, while its grid fills later.
        home.linearTodayDeploy.performClick();
        assertTrue(home.getView().findViewById(R.id.m0).isShown());
        // The grid gets one cell per category, five, as in the tab strip.
        assertTrue(waitFor(() -> home.getGridCategory().getChildCount() == 5));
        assertEquals("男装", ((TextView) home.getGridCategory().getChildAt(2)).getText().toString());
        // Choosing cell 2 switches the pager to page 2, whose list then loads that category.
        home.getGridCategory().performItemClick(home.getGridCategory().getChildAt(2), 2, 2);
        assertEquals(2, IndexHomeFragment.viewPager.getCurrentItem());
        assertTrue(waitFor(() -> shows(list(2), 0, "速干运动短裤")));
    }

    @Test
    public void floatPictureShownOpenedAndClosed() throws Exception {
        // The float picture appears only once the float module has been loaded.
        assertTrue(waitFor(() -> home.getDragFloatViewBase().isShown()));
        // Its link opens goods 401.
        home.getImageFloatContent().performClick();
        assertEquals(GOODS + "401", nextStarted());
        home.getLinearFloatClose().performClick();
        assertFalse(home.getDragFloatViewBase().isShown());
    }

    @Test
    public void tappedGoodsListedInFootprint() throws Exception {
        // The footprint page opens first with nothing browsed, so its empty view shows.
        home.linearTitleFoot.performClick();
        Intent foot = shadowOf(app).getNextStartedActivity();
        BrowseGoodsActivity browse = Robolectric.buildActivity(BrowseGoodsActivity.class, foot).setup().get();
        assertTrue(browse.findViewById(R.id.browse_empty).isShown());

        RecyclerView list = list(0);
        assertTrue(waitFor(() -> shows(list, 1, "每日坚果30包")));
        // Tapping row 1 opens goods 301 and records it as browsed.
        list.getLayoutManager().findViewByPosition(1).performClick();
        assertEquals(GOODS + "301", nextStarted());
        // A fresh BrowseGoodsActivity built from the same intent reads that record: one row, the
        // tapped goods, and no empty view.
        browse = Robolectric.buildActivity(BrowseGoodsActivity.class, foot).setup().get();
        RecyclerView seen = (RecyclerView) browse.findViewById(R.id.browse_list);
        assertTrue(waitFor(() -> shows(seen, 0, "每日坚果30包")));
        assertEquals(1, seen.getAdapter().getItemCount());
        assertFalse(browse.findViewById(R.id.browse_empty).isShown());
    }

    @Test
    public void pushOfType6OpensItsLink() {
        // A push bean of type 6 carries a url; delivered through newIntent with INTENT_FROM_TYPE
        // push, it makes the running activity start a view of exactly that url.
        IntentDataBean bean = new IntentDataBean();
        bean.setType(6);
        bean.setUrl(GOODS + "205");
        controller.newIntent(new Intent(app, IndexActivity.class).putExtra("INTENT_FROM_TYPE", "push")
                .putExtra("intentBean", bean));
        assertEquals(GOODS + "205", nextStarted());
    }

    @Test
    public void serverErrorShowsErrorLayoutAndReloadRecovers() throws Exception {
        // Page 0 is the pick page, whose fields are read directly.
        HomePickFragment pick = (HomePickFragment) page(0);
        assertTrue(waitFor(() -> shows(pick.recyclerNewsArrival, 0, "纯棉短袖T恤女")));
        // With the server stopped, setRefreshing(true) runs the refresh listener at once and its
        // request fails; the page must then show its error layout and clear refreshing.
        ShopTestSupport.stopServer();
        pick.mSwipeToLoadLayout.setRefreshing(true);
        assertTrue(waitFor(pick.linearErrorReload::isShown));
        assertFalse(pick.mSwipeToLoadLayout.isRefreshing());
        // Reload must both hide the error layout and fill the list again.
        ShopTestSupport.startServer();
        pick.btnErrorReload.performClick();
        assertTrue(waitFor(() -> !pick.linearErrorReload.isShown() && shows(pick.recyclerNewsArrival, 0, "纯棉短袖T恤女")));
    }
}
