/*
 * Robolectric tests of the main activity. They check that each bottom tab shows its own page and
 * hides every other, that destroying the activity clears the pages' static views and the editor
 * page's references, and that back first closes the category overlay and then finishes. TABS and
 * PAGES share getPage's indices, so TABS[i], PAGES[i] and getPage(i) all refer to the same tab.
 */
package com.melmebex.shoppingguide.page.index.aindex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.dataoke.shoppingguide.app1188384.R;
import com.melmebex.shoppingguide.ShopTestSupport;
import com.melmebex.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.melmebex.shoppingguide.page.index.editor.IndexEditorSayFragment;
import com.melmebex.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.melmebex.shoppingguide.page.index.home.IndexHomeFragment;
import com.melmebex.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.melmebex.shoppingguide.page.index.personal.IndexPersonalFragment;
import com.melmebex.shoppingguide.ui.fragment.base.BaseChildFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {

    private static final int[] TABS = {R.id.tab_home, R.id.tab_nine, R.id.tab_ddq, R.id.tab_editor,
            R.id.tab_collect, R.id.tab_personal};
    private static final Class<?>[] PAGES = {IndexHomeFragment.class, IndexNineNewFragment.class,
            IndexDdqNewFragment.class, IndexEditorSayFragment.class, IndexCollectFragment.class,
            IndexPersonalFragment.class};

    @Test
    public void eachTabShowsItsBoundPage() throws Exception {
        IndexActivity activity = ShopTestSupport.openApp();
        // Walks from the last tab down to home, clicking each once.
        for (int i = TABS.length - 1; i >= 0; i--) {
            activity.findViewById(TABS[i]).performClick();
            BaseChildFragment page = activity.getPage(i);
            assertEquals(PAGES[i], page.getClass());
            assertTrue(page.getUserVisibleHint() && page.isVisible());
            assertTrue(page.getView().isShown());
            assertTrue(activity.findViewById(TABS[i]).isSelected());
            for (int other = 0; other < TABS.length; other++) {
                // Pages that were never created are null and are skipped.
                if (other != i && activity.getPage(other) != null) {
                    // Every other created page must be neither the user-visible page nor visible.
                    assertFalse(activity.getPage(other).getUserVisibleHint() || activity.getPage(other).isVisible());
                }
            }
        }
    }

    @Test
    public void closingTheAppReleasesThePagesViewsAndItself() throws Exception {
        ShopTestSupport.startServer();
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        // Clicks the first four tabs so the home, nine, ddq and editor pages all exist before the
        // activity is torn down.
        for (int i = 0; i < 4; i++) {
            controller.get().findViewById(TABS[i]).performClick();
        }
        IndexDdqNewFragment ddq = (IndexDdqNewFragment) controller.get().getPage(2);
        IndexEditorSayFragment editor = (IndexEditorSayFragment) controller.get().getPage(3);
        // Waits for the ddq page's data so that destroy happens after loading, not during it.
        assertTrue(ShopTestSupport.waitFor(() -> ddq.getViewPager().getAdapter() != null));
        controller.pause().stop().destroy();

        // After destroy the statically held views are null, and the editor page has let go of its
        // WebView and its host activity.
        assertNull(IndexHomeFragment.viewPager);
        assertNull(IndexHomeFragment.getViewMask());
        assertNull(IndexNineNewFragment.appBarLayout);
        assertNull(IndexDdqNewFragment.getAppBarLayout());
        assertNull(editor.getWebView());
        assertNull(editor.getHostActivity());
    }

    @Test
    public void backKeyOnHomeClosesTheCategoryOverlayThenLeaves() throws Exception {
        IndexActivity activity = ShopTestSupport.openApp();
        View overlay = activity.findViewById(R.id.m0);
        activity.findViewById(R.id.sv).performClick();
        // Clicking R.id.sv opens the overlay R.id.m0.
        assertTrue(overlay.isShown());

        // The first back press is consumed; idling the looper for one second lets the overlay
        // finish hiding, and the activity stays open.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, overlay.getVisibility());
        assertFalse(activity.isFinishing());

        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // With the overlay closed, the next back press finishes the activity.
        assertTrue(activity.isFinishing());
    }
}
