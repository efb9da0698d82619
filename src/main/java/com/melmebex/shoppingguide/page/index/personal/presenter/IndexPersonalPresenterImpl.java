/*
 * Drives the personal tab through an IndexPersonalView. initView reads the installed version name
 * and fills both version rows and the login button. loadData switches the header between signed-in
 * and signed-out and fetches the coupon savings total, while the open and share methods turn
 * ShopApi paths into intents. checkUpdate asks the server per channel and, for a newer "pro"
 * release, queues a system download whose id is kept in downloadId; onPageVisible and the update
 * callback read that download's status back into the view. Every update check sends the version
 * field that initView sets, so initView must run first or the check goes out with the field's
 * initial value.
 */
package com.melmebex.shoppingguide.page.index.personal.presenter;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dataoke.shoppingguide.app1188384.R;
import com.melmebex.shoppingguide.data.local.UserStore;
import com.melmebex.shoppingguide.data.remote.ShopApi;
import com.melmebex.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.melmebex.shoppingguide.page.index.aindex.IndexActivity;
import com.melmebex.shoppingguide.page.index.home.bean.ResponseGetCouponTimes;
import com.melmebex.shoppingguide.page.index.personal.IndexPersonalView;
import com.melmebex.shoppingguide.page.personal.login.UserLoginActivity;

public class IndexPersonalPresenterImpl implements IndexPersonalPresenter {

    private final IndexPersonalView view;
    /**
     * Installed versionName, filled by initView; it is shown in both version rows and sent as the
     * version query parameter of every update check.
     */
    private String version = "";
    /**
     * Id returned by DownloadManager.enqueue for the pro update; -1 means no download was started,
     * which is why onPageVisible checks for >= 0.
     */
    private long downloadId = -1;

    public IndexPersonalPresenterImpl(IndexPersonalView view) {
        this.view = view;
    }

    /**
     * Shape that ShopApi.get parses the version endpoint's reply into; when newer is true,
     * version_name, note and url describe the release to offer, and url is a path joined through
     * ShopApi.url.
     */
    static class Version {
        String version_name;
        String note;
        String url;
        boolean newer;
    }

    /**
     * Must run before loadData and the update checks, since it sets version and the initial text
     * that checkUpdate later overwrites.
     */
    @Override
    public void initView() {
        final Activity activity = view.getHostActivity();
        // A failed lookup is swallowed so the screen still builds; version then keeps its initial
        // value.
        try {
            version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (Exception e) {
            // 取不到版本号时留空
        }
        // Both channel rows start out as "current version" with no note until a check replaces
        // them.
        showVersion(view.getVersionNameRemindOld(), view.getVersionNameOld(), view.getVersionNameNotificationOld());
        showVersion(view.getVersionNameRemindPro(), view.getVersionNamePro(), view.getVersionNameNotificationPro());
        view.getLoginRegister().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, UserLoginActivity.class));
            }
        });
    }

    /**
     * Resets one version row: the remind label becomes the current-version text, the name shows
     * the installed version through the personal_version format, and the note is cleared.
     */
    private void showVersion(TextView remind, TextView name, TextView note) {
        remind.setText(R.string.personal_version_current);
        name.setText(view.getHostActivity().getString(R.string.personal_version, version));
        note.setText("");
    }

    /**
     * Signed in means a non-empty stored token. With no token, the login button shows, name and
     * savings hide, the default logo is set and no request is made; otherwise the stored name and
     * avatar are shown and the coupon savings are requested.
     */
    @Override
    public void loadData() {
        final Activity activity = view.getHostActivity();
        String token = UserStore.getToken(activity);
        boolean signedIn = !TextUtils.isEmpty(token);
        view.getLoginRegister().setVisibility(signedIn ? View.GONE : View.VISIBLE);
        view.getUserName().setVisibility(signedIn ? View.VISIBLE : View.GONE);
        view.getSaveMoneyBase().setVisibility(signedIn ? View.VISIBLE : View.GONE);
        if (!signedIn) {
            view.getUserLogo().setImageResource(R.drawable.ic_user_logo);
            return;
        }
        view.getUserName().setText(UserStore.getName(activity));
        ShopApi.loadImage(view.getUserLogo(), UserStore.getAvatar(activity));
        // The token is URI-encoded so characters such as & or = in it cannot break the query
        // string.
        ShopApi.get(activity, "api/personal/coupons?token=" + Uri.encode(token), ResponseGetCouponTimes.DataBean.class,
                new ShopApi.Callback<ResponseGetCouponTimes.DataBean>() {
                    @Override
                    public void onSuccess(ResponseGetCouponTimes.DataBean data, int total) {
                        // The total is the sum of coupon_num over all total_saving entries, e.g.
                        // entries of 3 and 5 show 8 through personal_money; a long keeps large
                        // sums from overflowing int.
                        long sum = 0;
                        for (ResponseGetCouponTimes.DataBean.TotalSavingBean saving : data.getTotal_saving()) {
                            sum += saving.getCoupon_num();
                        }
                        // Skips the update when the view returns no savings field.
                        if (view.getSaveMoneyValue() != null) {
                            view.getSaveMoneyValue().setText(activity.getString(R.string.personal_money, sum));
                        }
                    }

                    // A failure leaves the previous savings text as it was, with no message.
                    @Override
                    public void onError(String message) {
                    }
                });
    }

    @Override
    public void onPageVisible() {
        // Refreshes only when this presenter started an update download, so coming back to the
        // page shows that download's latest status.
        if (downloadId >= 0) {
            showDownloadStatus();
        }
    }

    @Override
    public void openTradePage(int type) {
        // Type 30002 opens the orders page; every other value opens the cart.
        openUrl(type == 30002 ? "page/orders" : "page/cart");
    }

    @Override
    public void openPersonalPage(int type) {
        Activity activity = view.getHostActivity();
        // Unknown types hit default and do nothing. Case 20005 casts the host to IndexActivity, so
        // that branch needs this presenter to be hosted by IndexActivity.
        switch (type) {
            case 20005:
                ((IndexActivity) activity).showPage(IndexActivity.TAB_COLLECT);
                break;
            case 20006:
                activity.startActivity(new Intent(activity, BrowseGoodsActivity.class));
                break;
            case 20007:
                openUrl("page/feedback");
                break;
            case 20008:
                openUrl("page/service");
                break;
            case 20009:
                openUrl("page/about");
                break;
            case 20010:
                openUrl("page/help");
                break;
            default:
                break;
        }
    }

    /**
     * Turns a relative path into a full address with ShopApi.url and hands it to whatever app
     * handles ACTION_VIEW for it.
     */
    private void openUrl(String path) {
        Activity activity = view.getHostActivity();
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ShopApi.url(activity, path))));
    }

    @Override
    public void share() {
        Activity activity = view.getHostActivity();
        // Shares plain text that includes the share page address; createChooser shows the picker
        // every time instead of a remembered default app.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT,
                activity.getString(R.string.personal_share_text, ShopApi.url(activity, "page/share")));
        activity.startActivity(Intent.createChooser(send, activity.getString(R.string.share)));
    }

    @Override
    public void checkUpdateOld() {
        // "old" and "pro" pick both the endpoint path segment and which row's three views are
        // updated.
        checkUpdate("old", view.getVersionNameRemindOld(), view.getVersionNameOld(), view.getVersionNameNotificationOld());
    }

    @Override
    public void checkUpdatePro() {
        checkUpdate("pro", view.getVersionNameRemindPro(), view.getVersionNamePro(), view.getVersionNameNotificationPro());
    }

    /**
     * Asks the server whether this channel has a release newer than version. On success the row
     * shows either the new name and note or the "newest" label with the installed name. Only the
     * pro channel downloads on its own, and an error just shows a toast and leaves the row
     * unchanged.
     */
    private void checkUpdate(final String kind, final TextView remind, final TextView name, final TextView note) {
        final Activity activity = view.getHostActivity();
        ShopApi.get(activity, "api/version/" + kind + "?version=" + Uri.encode(version), Version.class,
                new ShopApi.Callback<Version>() {
                    @Override
                    public void onSuccess(Version data, int total) {
                        remind.setText(data.newer ? R.string.personal_version_new : R.string.personal_version_newest);
                        name.setText(activity.getString(R.string.personal_version, data.newer ? data.version_name : version));
                        note.setText(data.newer ? data.note : "");
                        // For pro, the release is queued with the system DownloadManager, its id
                        // replaces downloadId, the status layout is shown and the status is read
                        // once right away; each newer reply queues another download.
                        if (data.newer && kind.equals("pro")) {
                            DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
                            downloadId = manager.enqueue(new DownloadManager.Request(Uri.parse(ShopApi.url(activity, data.url))));
                            view.getDownloadStatusLayout().setVisibility(View.VISIBLE);
                            showDownloadStatus();
                        }
                    }

                    @Override
                    public void onError(String message) {
                        Toast.makeText(activity, R.string.error_hint, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Reads the row for downloadId and maps its status to a label. No row yields 0, which falls to
     * the pending text, and so do the pending and paused statuses.
     */
    private void showDownloadStatus() {
        DownloadManager manager = (DownloadManager) view.getHostActivity().getSystemService(Context.DOWNLOAD_SERVICE);
        Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(downloadId));
        int status = cursor.moveToFirst() ? cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) : 0;
        // Closed before touching the view since only the status int is needed.
        cursor.close();
        int text;
        switch (status) {
            case DownloadManager.STATUS_RUNNING:
                text = R.string.personal_download_running;
                break;
            case DownloadManager.STATUS_SUCCESSFUL:
                text = R.string.personal_download_done;
                break;
            case DownloadManager.STATUS_FAILED:
                text = R.string.personal_download_failed;
                break;
            default:
                text = R.string.personal_download_pending;
                break;
        }
        view.getDownloadStatus().setText(text);
    }
}
