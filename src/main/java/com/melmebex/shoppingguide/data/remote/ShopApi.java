/*
 * Runs HTTP requests on a shared cached thread pool and hands the results to the main thread
 * through a Handler. get and post resolve a path with url. request then fetches the raw bytes,
 * parses the JSON envelope with Gson and posts either onSuccess(data, total) or onError(message)
 * to the callback. loadImage takes the same path between threads but decodes the bytes into a
 * bitmap. All network work happens in fetch, which throws on HTTP status 400 and above.
 */
package com.melmebex.shoppingguide.data.remote;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.dataoke.shoppingguide.app1188384.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 服务器请求：后台线程取数据，解析信封 (status, server_time, page, size, total, data)，结果回到主线程
 */
public final class ShopApi {

    /**
     * Both methods run on the main thread, and request calls exactly one of them per request.
     */
    public interface Callback<T> {
        void onSuccess(T data, int total);

        void onError(String message);
    }

    /**
     * A cached pool creates threads as needed, so image loads and requests do not wait behind one
     * another.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    /**
     * Bound to the main looper, so the posted callbacks may touch views.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Gson GSON = new Gson();

    private ShopApi() {
    }

    /** 服务器地址（设置 server_url）加路径；完整地址不变 */
    public static String url(Context context, String path) {
        // A path starting with "http" is used as it is; otherwise the server_url resource is
        // prefixed with no separator added, so the resource must end with any slash the path
        // lacks.
        return path.startsWith("http") ? path : context.getString(R.string.server_url) + path;
    }

    public static <T> void get(Context context, String path, Type type, Callback<T> callback) {
        request(url(context, path), null, type, callback);
    }

    public static <T> void post(Context context, String path, Map<String, String> form, Type type, Callback<T> callback) {
        // Builds a form body: keys are appended raw, values are URL-encoded as UTF-8, and pairs
        // are joined by '&' in the map's iteration order; for example ids "1,2" becomes ids=1%2C2.
        StringBuilder body = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : form.entrySet()) {
                body.append(body.length() > 0 ? "&" : "").append(entry.getKey()).append('=')
                        .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            }
        } catch (Exception e) {
            // Encoding failures are rethrown unchecked on the caller's thread before anything is
            // queued, so the callback is not called for them.
            throw new IllegalArgumentException(e);
        }
        request(url(context, path), body.toString(), type, callback);
    }

    /** 图片：同样后台取，主线程显示 */
    public static void loadImage(final ImageView view, String path) {
        // The URL is resolved on the calling thread, since it reads a string resource through the
        // view's context.
        final String url = url(view.getContext(), path);
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final byte[] bytes = fetch(url, null);
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            // If the bytes cannot be decoded, decodeByteArray returns null and the
                            // view is cleared; a failed fetch leaves the current image untouched.
                            view.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
                        }
                    });
                } catch (Exception ignored) {
                    // 图片取不到时保留占位
                }
            }
        });
    }

    private static <T> void request(final String url, final String body, final Type type, final Callback<T> callback) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                // Results are gathered into locals first because the main-thread runnable can only
                // capture final copies; error stays null exactly when the request succeeded.
                T data = null;
                int total = 0;
                String error = null;
                try {
                    // The whole response is decoded as UTF-8 and must be a JSON object.
                    JsonObject envelope = GSON.fromJson(new String(fetch(url, body), "UTF-8"), JsonObject.class);
                    // A non-zero status is a server-side failure: the message is msg if present,
                    // else "status " followed by the raw status value, for example "status 3".
                    if (envelope.get("status").getAsInt() != 0) {
                        error = envelope.has("msg") ? envelope.get("msg").getAsString() : "status " + envelope.get("status");
                    } else {
                        // data is converted to the caller's Type, so the callback's T must match
                        // that type.
                        data = GSON.fromJson(envelope.get("data"), type);
                        // total must be present on success; if it is missing, the exception is
                        // caught below and the request is reported as an error.
                        total = envelope.get("total").getAsInt();
                    }
                } catch (Exception e) {
                    // Network, HTTP, parse and missing-field failures all become the exception's
                    // toString as the message.
                    error = e.toString();
                }
                final T result = data;
                final int count = total;
                final String message = error;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (message == null) {
                            callback.onSuccess(result, count);
                        } else {
                            callback.onError(message);
                        }
                    }
                });
            }
        });
    }

    /**
     * Connect timeout 5 s, read timeout 10 s; a non-null body makes this a form POST, otherwise it
     * is a GET.
     */
    private static byte[] fetch(String url, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(10000);
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = connection.getOutputStream();
            out.write(body.getBytes("UTF-8"));
            out.close();
        }
        try {
            // Status 400 or above throws before the stream is read, so error bodies are never
            // parsed.
            if (connection.getResponseCode() >= 400) {
                throw new IllegalStateException("HTTP " + connection.getResponseCode());
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read returns -1 at end of stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            in.close();
            return bytes.toByteArray();
        } finally {
            // Disconnect runs after both a successful read and a throw inside the try.
            connection.disconnect();
        }
    }
}
