/*
 * Opens a goods item's URL with an ACTION_VIEW intent and keeps a footprint: a JSON list of goods
 * stored under key "goods" in the private SharedPreferences file "footprint". open records the
 * goods first, then starts the intent. footprint decodes the list with Gson, and record rewrites
 * it with the opened goods moved to the front.
 */
package com.melmebex.shoppingguide.page.footprint;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melmebex.shoppingguide.data.remote.ShopApi;
import com.melmebex.shoppingguide.model.NormGoodsBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 打开商品并记入足迹（SharedPreferences "footprint"，最新在前）
 */
public final class GoodsOpener {

    private static final Gson GSON = new Gson();

    private GoodsOpener() {
    }

    public static void open(Context context, NormGoodsBean goods) {
        record(context, goods);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ShopApi.url(context, goods.getUrl())));
        // NEW_TASK lets a Context that is not an Activity start the intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static List<NormGoodsBean> footprint(Context context) {
        String json = prefs(context).getString("goods", null);
        List<NormGoodsBean> list = json == null ? null
                : GSON.<List<NormGoodsBean>>fromJson(json, new TypeToken<List<NormGoodsBean>>() {
        }.getType());
        // A missing key, or JSON that decodes to null, gives an empty mutable list instead of
        // null.
        return list == null ? new ArrayList<NormGoodsBean>() : list;
    }

    private static void record(Context context, NormGoodsBean goods) {
        List<NormGoodsBean> list = footprint(context);
        // Removes earlier entries with the same id so each goods appears once; for example,
        // opening B on [A, B, C] gives [B, A, C].
        for (Iterator<NormGoodsBean> it = list.iterator(); it.hasNext(); ) {
            if (it.next().getId().equals(goods.getId())) {
                it.remove();
            }
        }
        list.add(0, goods);
        // The whole list is serialized again and applied asynchronously on each open.
        prefs(context).edit().putString("goods", GSON.toJson(list)).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("footprint", Context.MODE_PRIVATE);
    }
}
