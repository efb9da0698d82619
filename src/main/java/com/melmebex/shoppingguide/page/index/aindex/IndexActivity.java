/*
 * Hosts six tab fragments in one container, with a bottom bar of six tab views whose ids map by
 * index to the TAB_ constants. showPage creates each fragment on its first visit and tags it with
 * its index. It hides and shows fragments in a single transaction that is committed at once, then
 * marks the selected tab. current holds the visible index and is -1 only until onCreate's first
 * showPage; new intents and key events are routed by it. Back is offered to the current tab's
 * static checks, and a key treated as back finishes the activity.
 */
package com.melmebex.shoppingguide.page.index.aindex;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;

import com.dataoke.shoppingguide.app1188384.R;
import com.melmebex.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.melmebex.shoppingguide.page.index.editor.IndexEditorSayFragment;
import com.melmebex.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.melmebex.shoppingguide.page.index.home.IndexHomeFragment;
import com.melmebex.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.melmebex.shoppingguide.page.index.personal.IndexPersonalFragment;
import com.melmebex.shoppingguide.ui.fragment.base.BaseChildFragment;

/**
 * 首页：六个Tab页面与底部Tab栏
 */
public class IndexActivity extends FragmentActivity implements View.OnClickListener {

    public static final int TAB_HOME = 0;
    public static final int TAB_NINE = 1;
    public static final int TAB_DDQ = 2;
    public static final int TAB_EDITOR = 3;
    public static final int TAB_COLLECT = 4;
    public static final int TAB_PERSONAL = 5;

    /**
     * The order must match the TAB_ constants, since the array index is the tab index passed to
     * showPage.
     */
    private static final int[] TAB_IDS = {R.id.tab_home, R.id.tab_nine, R.id.tab_ddq, R.id.tab_editor,
            R.id.tab_collect, R.id.tab_personal};

    /**
     * Filled lazily; a null slot means that tab has not been shown yet.
     */
    private final BaseChildFragment[] pages = new BaseChildFragment[TAB_IDS.length];
    /**
     * -1 before any page is shown, so the first showPage has nothing to hide.
     */
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        for (int id : TAB_IDS) {
            findViewById(id).setOnClickListener(this);
        }
        showPage(TAB_HOME);
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            // Maps the clicked view's id to its tab index.
            if (TAB_IDS[i] == v.getId()) {
                showPage(i);
            }
        }
    }

    public int getCurrentPage() {
        return current;
    }

    public BaseChildFragment getPage(int index) {
        // Returns null for a tab that has never been shown.
        return pages[index];
    }

    /** 显示第 index 个Tab页面，其余隐藏；页面由 setUserVisibleHint 得知可见 */
    public void showPage(int index) {
        // Selecting the visible tab again does nothing, so its visibility hint is not sent again.
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            // The visibility hint changes before hide or show, so the fragment learns that it is
            // leaving.
            pages[current].setUserVisibleHint(false);
            transaction.hide(pages[current]);
        }
        current = index;
        if (pages[index] == null) {
            // On a first visit the fragment is created and added with its index as the tag, for
            // example "2" for TAB_DDQ.
            pages[index] = newPage(index);
            pages[index].setUserVisibleHint(true);
            transaction.add(R.id.index_content, pages[index], String.valueOf(index));
        } else {
            pages[index].setUserVisibleHint(true);
            transaction.show(pages[index]);
        }
        // commitNow applies the change synchronously, so getPage and the bar refresh see the final
        // state; allowing state loss keeps a switch after onSaveInstanceState from throwing.
        transaction.commitNowAllowingStateLoss();
        refreshStatus();
    }

    private BaseChildFragment newPage(int index) {
        // The same index string is passed to newInstance; the editor page takes none.
        String tag = String.valueOf(index);
        switch (index) {
            case TAB_NINE:
                return IndexNineNewFragment.newInstance(tag);
            case TAB_DDQ:
                return IndexDdqNewFragment.newInstance(tag);
            case TAB_EDITOR:
                return new IndexEditorSayFragment();
            case TAB_COLLECT:
                return IndexCollectFragment.newInstance(tag);
            case TAB_PERSONAL:
                return IndexPersonalFragment.newInstance(tag);
            // TAB_HOME and any unknown index both build the home page.
            default:
                return IndexHomeFragment.newInstance(tag);
        }
    }

    /** 刷新Tab页面：只显示当前页面 */
    public void refreshContent() {
        // Applies visibility again to every created page without changing current or any hint.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < pages.length; i++) {
            if (pages[i] != null) {
                if (i == current) {
                    transaction.show(pages[i]);
                } else {
                    transaction.hide(pages[i]);
                }
            }
        }
        transaction.commitNowAllowingStateLoss();
    }

    /** 刷新底部Tab栏：标记当前页面的Tab */
    public void refreshStatus() {
        for (int i = 0; i < TAB_IDS.length; i++) {
            // Only the tab view at current is selected.
            findViewById(TAB_IDS[i]).setSelected(i == current);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the new intent before it is forwarded to
        // the visible page.
        setIntent(intent);
        pages[current].onNewIntent(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // True hands the event to the default handling; false finishes the activity.
        boolean notBackKey;
        switch (current) {
            case TAB_HOME:
                // If the home page does not consume the key, the activity finishes.
                if (IndexHomeFragment.handleBackKey(keyCode, event)) {
                    return true;
                }
                notBackKey = false;
                break;
            case TAB_NINE:
                // These tabs decide through their own static checks which keys are not back.
                notBackKey = IndexNineNewFragment.isNotBackKey(keyCode, event);
                break;
            case TAB_DDQ:
                notBackKey = IndexDdqNewFragment.isNotBackKey(keyCode, event);
                break;
            case TAB_PERSONAL:
                notBackKey = IndexPersonalFragment.isNotBackKey(keyCode, event);
                break;
            default:
                // The editor and favorites tabs treat only KEYCODE_BACK as back.
                notBackKey = keyCode != KeyEvent.KEYCODE_BACK;
        }
        if (notBackKey) {
            return super.onKeyDown(keyCode, event);
        }
        // Back finishes the activity directly and returns true to consume the event.
        finish();
        return true;
    }
}
