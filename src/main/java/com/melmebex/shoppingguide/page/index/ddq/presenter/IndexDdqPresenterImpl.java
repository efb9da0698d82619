/*
 * Fetches the flash-sale schedule from api/ddq and turns it into one pager page per round.
 * loadData hides the error layout and shows loading. On success it builds the pager only if no
 * adapter is set yet; on error it shows a retry button that calls loadData again. showRounds
 * titles each page with the round's start time in HH:mm and finds the current round by comparing
 * start times with current_round.
 */
package com.melmebex.shoppingguide.page.index.ddq.presenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.melmebex.shoppingguide.data.remote.ShopApi;
import com.melmebex.shoppingguide.page.index.ddq.DdqRoundFragment;
import com.melmebex.shoppingguide.page.index.ddq.IndexDdqView;
import com.melmebex.shoppingguide.page.index.ddq.bean.DdqNewDataBean;
import com.melmebex.shoppingguide.page.index.ddq.bean.DdqNewListBean;
import com.melmebex.shoppingguide.ui.widget.HackyViewPager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class IndexDdqPresenterImpl implements IndexDdqPresenter {

    private final IndexDdqView view;

    public IndexDdqPresenterImpl(IndexDdqView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        view.getErrorReloadLayout().setVisibility(View.GONE);
        view.getLoadingLayout().setVisibility(View.VISIBLE);
        ShopApi.get(view.getHostActivity(), "api/ddq", DdqNewDataBean.class, new ShopApi.Callback<DdqNewDataBean>() {
            @Override
            public void onSuccess(DdqNewDataBean data, int total) {
                view.getLoadingLayout().setVisibility(View.GONE);
                // Pages are built only on the first successful load. Any later success just hides
                // the loading layout and discards the new data.
                if (view.getViewPager().getAdapter() == null) {
                    showRounds(data);
                }
            }

            @Override
            public void onError(String message) {
                view.getLoadingLayout().setVisibility(View.GONE);
                view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData();
                    }
                });
            }
        });
    }

    /** 每场一页：当前场之前的都已开抢，当前场看 is_started */
    private void showRounds(final DdqNewDataBean data) {
        final List<DdqNewListBean> rounds = data.getList();
        List<String> titles = new ArrayList<>();
        // A new formatter is made on each call, so it is never shared between threads. It formats
        // in the device's default time zone.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.CHINA);
        int current = 0;
        for (int i = 0; i < rounds.size(); i++) {
            long start = rounds.get(i).getStart_time();
            // start_time is in seconds and Date expects milliseconds; for example, 3600 becomes
            // 3600000.
            titles.add(format.format(new Date(start * 1000)));
            // current_round is compared as text with the decimal form of start. If nothing
            // matches, current stays 0, so the first round counts as current; if several match,
            // the last one wins.
            if (String.valueOf(start).equals(data.getCurrent_round())) {
                current = i;
            }
        }
        // The value is copied into a final local because the anonymous adapter below captures it.
        final int currentRound = current;
        HackyViewPager pager = view.getViewPager();
        pager.setAdapter(new FragmentPagerAdapter(view.getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Example with currentRound 2: pages 0 and 1 are started, page 2 is started only
                // when is_started is 1, and pages 3 and later are waiting.
                boolean started = position < currentRound || position == currentRound && data.getIs_started() == 1;
                return DdqRoundFragment.newInstance(rounds.get(position), started);
            }

            @Override
            public int getCount() {
                return rounds.size();
            }
        });
        // The current round is selected before the indicator is set up, so the indicator starts on
        // that page.
        pager.setCurrentItem(currentRound);
        view.getIndicatorView().setup(pager, titles);
    }
}
