/*
 * Sends two kinds of HTTP request through HttpHelper, a lookup by id and a paged keyword search,
 * and turns the JSON reply into beans with one shared Gson instance. Each request builds its URL
 * from the system property keyed by HttpHelper.SERVER_URL, with a decoded fallback. It attaches a
 * two-entry parameter map whose first value ends in a random int, then hands an anonymous
 * ResponseCallback to HttpHelper. That inner callback parses the reply and posts the outcome to
 * the caller's callback through a main-looper Handler, so the caller's onSuccess and onFailure run
 * on the Android main thread.
 */
package obnezo.api;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import net.HttpHelper;
import net.ResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import app.res.StringDecoder;

import songs.play.free.play.music.free.play.musico.musicdownloadapi.download.channel.bzhan.BZhanViewBean;
import songs.play.free.play.music.free.play.musico.musicdownloadapi.download.channel.bzhan.BzhanSearchBean;

public abstract class ObnezoRequests {

    /**
     * Bound to the main looper when the class initialises; every result handed to a caller's
     * callback passes through post on this handler.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    public static Gson jsonParser = new Gson();

    /**
     * One shared generator; its nextInt output is appended to a request parameter, so successive
     * requests usually carry different values.
     */
    public static Random random = new Random();

    public static Handler getMainHandler() {
        return mainHandler;
    }

    public static Gson getJsonParser() {
        return jsonParser;
    }

    /**
     * Appends id directly to the base URL, with no encoding or separator added here. On success
     * the reply is parsed as a BZhanViewBean and only its url field is passed to
     * callback.onSuccess. A transport failure posts callback.onFailure instead.
     */
    public static void fetchViewBean(String id, ResponseCallback callback) {
        String baseUrl = System.getProperty(HttpHelper.SERVER_URL, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String url = baseUrl + id;
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + random.nextInt());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        HttpHelper.request(url, params, new ResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                // Casts to String, so HttpHelper must deliver the body as text on this path.
                handleResponse((String) response);
            }

            @Override
            public void onFailure() {
                getMainHandler().post(() -> notifyFailure(callback));
            }

            private static void notifyFailure(ResponseCallback callback) {
                callback.onFailure();
            }

            // Parsing runs on whichever thread invoked onSuccess; only the delivery to the caller
            // moves to the main thread.
            public void handleResponse(String result) {
                BZhanViewBean viewBean = getJsonParser().fromJson(result, BZhanViewBean.class);
                getMainHandler().post(() -> callback.onSuccess(viewBean.url));
            }
        });
    }

    /**
     * The URL is the base, then keyword, a decoded piece, pageIndex and a decoded tail, with
     * keyword concatenated as given. The parsed BzhanSearchBean maps to one of four outcomes, each
     * posted to the main thread: the data list when code is 0, or onFailure for a null parse, a
     * non-zero code or any exception.
     */
    public static void searchVideos(String keyword, int pageIndex, ResponseCallback callback) {
        String url = System.getProperty(HttpHelper.SERVER_URL, StringDecoder.decode(new byte[]{}, new byte[]{})) + keyword + StringDecoder.decode(new byte[]{}, new byte[]{}) + pageIndex + StringDecoder.decode(new byte[]{}, new byte[]{});
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + random.nextInt());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        HttpHelper.request(url, params, new ResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                handleResponse((String) response);
            }

            @Override
            public void onFailure() {
                getMainHandler().post(() -> notifyRequestFailed(callback));
            }

            public static void notifyRequestFailed(ResponseCallback callback) {
                callback.onFailure();
            }

            // Example: a body with code 0 and three entries in data gives onSuccess with a
            // three-element List<Object>, while code 1 or unparsable text gives onFailure. The
            // catch turns parse errors into onFailure instead of letting them propagate into
            // HttpHelper.
            public void handleResponse(String result) {
                try {
                    BzhanSearchBean searchBean = getJsonParser().fromJson(result, BzhanSearchBean.class);
                    if (searchBean == null) {
                        getMainHandler().post(() -> notifyEmptyResult(callback));
                    } else if (searchBean.code == 0) {
                        // Copied into a List<Object> to fit the Object-typed onSuccess, before
                        // posting. A null data list makes this constructor throw, and the catch
                        // below reports onFailure.
                        List<Object> obnezoBeans = new ArrayList<>(searchBean.data);
                        getMainHandler().post(() -> notifyResult(callback, obnezoBeans));
                    } else {
                        getMainHandler().post(() -> notifyErrorCode(callback));
                    }
                } catch (Exception e) {
                    getMainHandler().post(() -> notifyParseFailed(callback));
                }
            }

            public static void notifyEmptyResult(ResponseCallback callback) {
                callback.onFailure();
            }

            public static void notifyResult(ResponseCallback callback, List<Object> beans) {
                callback.onSuccess(beans);
            }

            public static void notifyErrorCode(ResponseCallback callback) {
                callback.onFailure();
            }

            public static void notifyParseFailed(ResponseCallback callback) {
                callback.onFailure();
            }
        });
    }

}
