/*
 * Declares what the presenter needs from the personal page: the host activity plus direct access
 * to its widgets for user info, savings, sharing, and the parallel Old and Pro update paths.
 * IndexPersonalFragment implements it by returning its bound fields.
 */
package com.melmebex.shoppingguide.page.index.personal;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public interface IndexPersonalView {

    Activity getHostActivity();

    LinearLayout getPersonalUpdateOld();

    TextView getVersionNameRemindOld();

    LinearLayout getPersonalUpdatePro();

    ImageView getUserLogo();

    TextView getLoginRegister();

    TextView getUserName();

    LinearLayout getSaveMoneyBase();

    TextView getSaveMoneyValue();

    LinearLayout getPersonalShare();

    TextView getVersionNameOld();

    TextView getVersionNameNotificationOld();

    LinearLayout getVersionNameLayoutPro();

    TextView getVersionNameRemindPro();

    TextView getVersionNamePro();

    TextView getVersionNameNotificationPro();

    LinearLayout getDownloadStatusLayout();

    TextView getDownloadStatus();

}
