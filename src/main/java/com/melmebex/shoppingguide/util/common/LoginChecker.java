/*
 * Treats the user as logged in exactly when the private "user" preferences hold a non-empty
 * "token"; a missing key reads as empty, so it counts as logged out.
 */
package com.melmebex.shoppingguide.util.common;

import android.content.Context;
import android.text.TextUtils;

public class LoginChecker {

    public static boolean isLoggedIn(Context context) {
        return !TextUtils.isEmpty(context.getSharedPreferences("user", Context.MODE_PRIVATE).getString("token", ""));
    }
}
