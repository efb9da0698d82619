/*
 * Robolectric test that clicking one tab in VerticalTabLayout checks only that tab and gives every
 * tab the adapter's height and the matching half of its TabStyle. Tab records its checked state
 * and text colour in fields so the test can read what the layout set.
 */
package com.melmebex.shoppingguide.page.index.category1.widget.verticaltablayout;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VerticalTabLayoutTest {

    /**
     * Keeps checked and textColor in plain fields so assertions can read what the layout applied.
     */
    static class Tab extends VerticalTabLayout.TabItem {
        boolean checked;
        int textColor;

        Tab(Context context) {
            super(context);
        }

        @Override
        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        @Override
        public boolean isChecked() {
            return checked;
        }

        @Override
        public void toggle() {
            checked = !checked;
        }

        @Override
        public void setTextColor(int color) {
            textColor = color;
        }
    }

    @Test
    public void clickChecksOnlyThatTab() {
        Context context = RuntimeEnvironment.getApplication();
        final Tab[] tabs = {new Tab(context), new Tab(context), new Tab(context)};
        // The four values double as distinct colours, so each assert shows which one the layout
        // applied.
        final VerticalTabLayout.TabStyle style = new VerticalTabLayout.TabStyle(1, 2, 3, 4);
        VerticalTabLayout layout = new VerticalTabLayout(context);
        layout.setAdapter(new VerticalTabAdapter() {
            public int getCount() { return tabs.length; }
            public int getItemOffset(int position) { return 10; }
            public int getItemSpan(int position) { return 50; }
            public VerticalTabLayout.TabItem getItem(int position) { return tabs[position]; }
            public VerticalTabLayout.TabStyle getItemStyle(int position) { return style; }
        });

        // Clicks the middle tab after the adapter has created all three.
        tabs[1].performClick();

        for (int i = 0; i < 3; i++) {
            boolean checked = i == 1;
            assertEquals(checked, tabs[i].isChecked());
            // The checked tab gets background 1 and text 3, the others background 2 and text 4.
            assertEquals(checked ? 1 : 2, ((ColorDrawable) tabs[i].getBackground()).getColor());
            assertEquals(checked ? 3 : 4, tabs[i].textColor);
            // Every tab's height is getItemSpan's 50, whether checked or not.
            assertEquals(50, tabs[i].getLayoutParams().height);
        }
    }
}
