/*
 * Starts IndexActivity against the local ShopServer and waits until the home pager has an adapter.
 * It then lets the main looper run for a fixed spell and prints the text of every on-screen
 * TextView, depth first. It asserts nothing; its output is for reading.
 */
package com.melmebex.shoppingguide;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melmebex.shoppingguide.page.index.aindex.IndexActivity;
import com.melmebex.shoppingguide.page.index.home.IndexHomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start: opens IndexActivity under Robolectric on the stand-in server and prints what the first screen shows. */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        IndexActivity activity = ShopTestSupport.openApp();
        ShopTestSupport.waitFor(() -> IndexHomeFragment.viewPager.getAdapter() != null);
        // The condition never holds, so waitFor always runs all 250 rounds, about five seconds of
        // sleeps, before the screen is dumped.
        ShopTestSupport.waitFor(() -> false);
        StringBuilder screen = new StringBuilder("== first screen ==\n");
        print(activity.getWindow().getDecorView(), screen);
        System.out.println(screen);
    }

    private static void print(View view, StringBuilder out) {
        // A hidden or off-screen view ends the walk for its whole subtree.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Text views with empty text print nothing, so the dump holds no blank lines.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
