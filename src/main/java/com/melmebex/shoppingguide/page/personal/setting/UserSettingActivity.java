/*
 * Settings screen that shows the current user's name and avatar from UserStore, with a logout
 * button that clears UserStore and then closes the screen.
 */
package com.melmebex.shoppingguide.page.personal.setting;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1188384.R;
import com.melmebex.shoppingguide.data.local.UserStore;
import com.melmebex.shoppingguide.data.remote.ShopApi;
import com.melmebex.shoppingguide.util.common.LoginChecker;

/**
 * 设置：当前用户与退出登录
 */
public class UserSettingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_setting);
        TextView name = (TextView) findViewById(R.id.setting_name);
        // The name is filled only when LoginChecker reports a login; otherwise the layout's own
        // text stays.
        if (LoginChecker.isLoggedIn(this)) {
            name.setText(UserStore.getName(this));
        }
        // The avatar is loaded whenever one is stored, whatever the login check says, and an empty
        // value skips the load.
        String avatar = UserStore.getAvatar(this);
        if (!TextUtils.isEmpty(avatar)) {
            ShopApi.loadImage((ImageView) findViewById(R.id.setting_avatar), avatar);
        }
        findViewById(R.id.setting_logout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserStore.clear(UserSettingActivity.this);
                finish();
            }
        });
    }
}
