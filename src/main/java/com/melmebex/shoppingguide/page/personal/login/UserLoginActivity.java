/*
 * Login screen: onClick checks the phone and code fields, posts them as a form to api/login, and
 * on success stores the returned token, name and avatar in UserStore and closes. The personal
 * page's loadData treats a non-empty stored token as signed in. A server error is shown in a toast
 * that carries its message.
 */
package com.melmebex.shoppingguide.page.personal.login;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.dataoke.shoppingguide.app1188384.R;
import com.google.gson.reflect.TypeToken;
import com.melmebex.shoppingguide.data.local.UserStore;
import com.melmebex.shoppingguide.data.remote.ShopApi;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录：手机号、验证码
 */
public class UserLoginActivity extends Activity implements View.OnClickListener {

    private EditText editPhone;
    private EditText editCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_login);
        editPhone = (EditText) findViewById(R.id.login_phone);
        editCode = (EditText) findViewById(R.id.login_code);
        findViewById(R.id.login_button).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both fields are trimmed, so whitespace-only input counts as empty and no request is
        // sent.
        String phone = editPhone.getText().toString().trim();
        String code = editCode.getText().toString().trim();
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
            Toast.makeText(this, R.string.login_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> form = new HashMap<>();
        form.put("phone", phone);
        form.put("code", code);
        // A TypeToken carries the generic Map<String, String> type, which a plain Class literal
        // cannot express, so the reply is parsed into that map.
        ShopApi.post(this, "api/login", form, new TypeToken<Map<String, String>>() {
        }.getType(), new ShopApi.Callback<Map<String, String>>() {
            @Override
            public void onSuccess(Map<String, String> user, int total) {
                // A key missing from the reply is stored as null; the screen closes in either
                // case.
                UserStore.save(UserLoginActivity.this, user.get("token"), user.get("name"), user.get("avatar"));
                finish();
            }

            @Override
            public void onError(String message) {
                Toast.makeText(UserLoginActivity.this, getString(R.string.login_failed, message), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
