/*
 * Reads and writes the logged-in user's token, name and avatar in the private SharedPreferences
 * file "user", opening it again from the given Context on every call.
 */
package com.melmebex.shoppingguide.data.local;

import android.content.Context;
import android.content.SharedPreferences;

/// 已登录的用户：SharedPreferences "user" 中的 token、name、avatar
public class UserStore {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public static void save(Context context, String token, String name, String avatar) {
        // All three keys are written in one edit and applied asynchronously.
        prefs(context).edit().putString("token", token).putString("name", name).putString("avatar", avatar).apply();
    }

    public static String getToken(Context context) {
        // A missing key reads as an empty string, not null, so callers can test with isEmpty.
        return prefs(context).getString("token", "");
    }

    public static String getName(Context context) {
        return prefs(context).getString("name", "");
    }

    public static String getAvatar(Context context) {
        return prefs(context).getString("avatar", "");
    }

    public static void clear(Context context) {
        // Clear removes every key in the file, not only the three that save writes.
        prefs(context).edit().clear().apply();
    }
}
