/*
 * Keeps cookies in memory, keyed by request host, and synchronizes both methods on the store.
 * getCookies returns the cookies that match the URL and prunes the expired ones it walks past.
 * addCookie replaces any cookie with the same name, domain and path. Nothing is written to
 * storage, and the map starts empty for each store.
 */
package cookies;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Cookies per host, kept while the app runs; expired ones are dropped.
 */
public class CookieStore {

    /**
     * Maps a host to its cookie list; lists are created on first add and stay in the map even
     * after expiry empties them.
     */
    public final Map<String, List<Cookie>> cookies = new HashMap<>();

    public CookieStore(Context context) {
    }

    public synchronized List<Cookie> getCookies(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        List<Cookie> hostCookies = cookies.get(url.host());
        if (hostCookies == null) {
            return result;
        }
        Iterator<Cookie> iterator = hostCookies.iterator();
        while (iterator.hasNext()) {
            Cookie cookie = iterator.next();
            // Expired cookies are removed from the stored list, not merely left out of the result.
            if (cookie.expiresAt() < System.currentTimeMillis()) {
                iterator.remove();
            } else if (cookie.matches(url)) {
                result.add(cookie);
            }
        }
        return result;
    }

    public synchronized void addCookie(HttpUrl url, Cookie cookie) {
        List<Cookie> hostCookies = cookies.get(url.host());
        if (hostCookies == null) {
            hostCookies = new ArrayList<>();
            cookies.put(url.host(), hostCookies);
        }
        Iterator<Cookie> iterator = hostCookies.iterator();
        while (iterator.hasNext()) {
            Cookie old = iterator.next();
            // Name, domain and path together identify the cookie to replace, so adding the same
            // cookie twice keeps one copy.
            if (old.name().equals(cookie.name()) && old.domain().equals(cookie.domain()) && old.path().equals(cookie.path())) {
                iterator.remove();
            }
        }
        hostCookies.add(cookie);
    }
}
