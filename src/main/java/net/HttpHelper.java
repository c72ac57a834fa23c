/*
 * Builds request addresses from a base held in a system property and sends GET requests through
 * one shared OkHttp client. request delivers the raw body string on OkHttp's worker thread. fetch
 * wraps request: it passes that string through or parses it with Gson, then posts success or
 * failure to the main thread.
 */
package net;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * GET requests of the online lists. The servers' address is the setting {@link #SERVER_URL}.
 */
public final class HttpHelper {

    /**
     * This is a system property name. When the property is unset, serverUrl() returns "" and each
     * address is the bare path.
     */
    public static final String SERVER_URL = "musico.server.url";

    /**
     * A single client with 15-second connect and read timeouts serves every call.
     */
    public static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final Gson gson = new Gson();

    public static String serverUrl() {
        return System.getProperty(SERVER_URL, "");
    }

    /**
     * The address of a path on the server, with the query given as name, value pairs.
     */
    public static String url(String path, String... query) {
        // When the joined text does not parse as a URL, the query pairs are dropped and the raw
        // text is returned. For example, an empty base with path "playlist" gives "playlist".
        // Request.Builder.url then rejects it, and request reports onFailure.
        HttpUrl base = HttpUrl.parse(serverUrl() + path);
        if (base == null) {
            return serverUrl() + path;
        }
        HttpUrl.Builder builder = base.newBuilder();
        // Arguments are consumed as name, value pairs, and a trailing unpaired name is skipped.
        // For example, ("q", "rock", "page") adds only q=rock. addQueryParameter percent-encodes
        // both parts.
        for (int i = 0; i + 1 < query.length; i += 2) {
            builder.addQueryParameter(query[i], query[i + 1]);
        }
        return builder.build().toString();
    }

    /**
     * GETs the url and hands its body, as a String or parsed into the type, to the callback on the main thread.
     */
    public static void fetch(String url, Type type, ResponseCallback callback) {
        request(url, null, new ResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                Object result;
                try {
                    // With String.class the body passes through unchanged. A Gson parse error, or
                    // a null result such as from an empty body, becomes a failure.
                    result = type == String.class ? response : gson.fromJson((String) response, type);
                } catch (RuntimeException e) {
                    result = null;
                }
                Object parsed = result;
                // The result is handed to the caller on the main looper, whichever thread OkHttp
                // used.
                mainHandler.post(() -> {
                    if (parsed == null) {
                        callback.onFailure();
                    } else {
                        callback.onSuccess(parsed);
                    }
                });
            }

            @Override
            public void onFailure() {
                mainHandler.post(callback::onFailure);
            }
        });
    }

    /**
     * Sends the params as request headers; the body comes to onSuccess off the main thread.
     */
    public static void request(String url, Map<String, String> params, ResponseCallback callback) {
        Call call;
        try {
            // A malformed URL or bad header makes these builders throw. That is caught below and
            // reported synchronously on the calling thread.
            Request.Builder builder = new Request.Builder().url(url).get();
            if (params != null) {
                for (Map.Entry<String, String> param : params.entrySet()) {
                    builder.header(param.getKey(), param.getValue());
                }
            }
            call = client.newCall(builder.build());
        } catch (RuntimeException e) {
            callback.onFailure();
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Non-2xx responses are closed and treated as failures, and their body is never
                // read.
                if (!response.isSuccessful()) {
                    response.close();
                    callback.onFailure();
                    return;
                }
                // string() reads the whole body into memory, on OkHttp's thread.
                callback.onSuccess(response.body().string());
            }
        });
    }
}
