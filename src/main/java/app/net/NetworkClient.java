/*
 * Configures an OkHttp client that passes every request through two interceptors and keeps cookies
 * in a CookieStore built from the Context. The blocking interceptor runs first and, when
 * isRestricted reports true, answers with a local 400 response, so the header interceptor never
 * runs. Otherwise, requests to hosts matched against allowedHosts get replacement headers,
 * including a user agent from buildUserAgent and a signature from buildSignature over the encoded
 * path. Each request computes these values afresh, with a new random nonce.
 */
package app.net;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebSettings;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.List;
import java.util.concurrent.TimeUnit;

import client.BaseClient;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import cookies.CookieStore;

import app.res.StringDecoder;

public class NetworkClient
        extends BaseClient
{
    /**
     * Matched with String.contains, so a host passes if it appears anywhere inside this single
     * string, not only as a whole entry.
     */
    public static String allowedHosts = StringDecoder.decode(new byte[] {}, new byte[] {});

    public Context context;

    public final Interceptor BLOCK_INTERCEPTOR = (Interceptor.Chain chain) -> blockRestricted(chain);
    public Interceptor HEADER_INTERCEPTOR = (Interceptor.Chain chain) -> addSecurityHeaders(chain);

    public NetworkClient(Context context)
    {
        super();
        this.context = context;
        // Rebuilds the client inherited from BaseClient, keeping its settings; interceptors run in
        // the order added, so blocking is checked before any headers are added.
        httpClient = httpClient.newBuilder()
                .addInterceptor(BLOCK_INTERCEPTOR)
                .addInterceptor(HEADER_INTERCEPTOR)
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .cookieJar(new CookieJarImpl(context))
                .build();
    }

    // Hash of the path plus a random nonce, followed by the nonce itself
    public final String buildSignature(String pathname)
    {
        // A fresh value in [0, 1) per call, so two signatures for the same path differ.
        double n = Math.random();

        // The nonce is appended in plain text after the hash, so the receiver can rehash the path
        // plus nonce and compare.
        return StringDecoder.decode(new byte[] {}, new byte[] {}) + hashHex(pathname + n)
                + StringDecoder.decode(new byte[] {}, new byte[] {}) + n
                + StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    public final String hashHex(String s)
    {
        char[] hexDigits = {
                '0',
                '1',
                '2',
                '3',
                '4',
                '5',
                '6',
                '7',
                '8',
                '9',
                'a',
                'b',
                'c',
                'd',
                'e',
                'f'
        };
        // Any failure, such as an unknown algorithm or charset name, is caught and yields null,
        // which buildSignature then concatenates as the text "null".
        try {
            MessageDigest msgDigest = MessageDigest.getInstance(
                    StringDecoder.decode(new byte[] {}, new byte[] {}));
            msgDigest.update(s.getBytes(
                    Charset.forName(StringDecoder.decode(new byte[] {}, new byte[] {}))));
            byte[] digest = msgDigest.digest();
            char[] hex = new char[digest.length * 2];
            int pos = 0;
            for (int i = 0, length = digest.length; i < length; i++) {
                byte b = digest[i];
                // The byte is sign-extended to an int before shifting, so the mask keeps only the
                // high nibble; a byte 0xA3 becomes 'a' then '3'.
                hex[pos++] = hexDigits[b >>> 4 & 0xf];
                hex[pos++] = hexDigits[b & 0xf];
            }
            return new String(hex);
        }
        catch (Exception e) {
            return null;
        }
    }

    public String buildUserAgent()
    {
        String ua = "";
        try {
            // WebSettings can throw on some devices; the fallback reads a system property instead.
            ua = WebSettings.getDefaultUserAgent(context);
        } catch (Exception ignored) {
            ua = System.getProperty(
                    StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        // If the fallback property is absent, ua is null and length() throws, which the catch
        // below turns into a fixed default string.
        try {
            // Characters outside printable ASCII are escaped
            StringBuffer buf = new StringBuffer();
            for (int i = 0, len = ua.length(); i < len; i++) {
                char c = ua.charAt(i);
                // Keeps only printable ASCII, codes 32 to 126; any other character, for example a
                // tab with code 9, is replaced by its code formatted with the decoded pattern.
                if (c > 31 && c < 127) {
                    buf.append(c);
                } else {
                    buf.append(String.format(
                        StringDecoder.decode(new byte[] {}, new byte[] {}),
                        Integer.valueOf(c)));
                }
            }
            return buf.toString();
        } catch (Exception ignored) {
            return StringDecoder.decode(new byte[] {}, new byte[] {});
        }
    }

    // True when either pair of system properties holds a non-empty value and a positive number
    public boolean isRestricted()
    {
        String firstValue = System.getProperty(
                StringDecoder.decode(new byte[] {}, new byte[] {}));
        String firstNumberText = System.getProperty(
                StringDecoder.decode(new byte[] {}, new byte[] {}));
        // A missing property falls back to a decoded default; text that is not an integer makes
        // parseInt throw NumberFormatException out of the interceptor.
        int firstNumber =
                Integer.parseInt(firstNumberText == null ?
                        StringDecoder.decode(new byte[] {}, new byte[] {}) : firstNumberText);

        String secondValue = System.getProperty(
                StringDecoder.decode(new byte[] {}, new byte[] {}));
        String secondNumberText = System.getProperty(
                StringDecoder.decode(new byte[] {}, new byte[] {}));
        int secondNumber = Integer.parseInt(
                    secondNumberText == null ?
                        StringDecoder.decode(new byte[] {}, new byte[] {}) :
                        secondNumberText);

        // Each pair counts only when its text is non-empty and its number is at least 1.
        return (!TextUtils.isEmpty(firstValue) && firstNumber > 0) ||
                (!TextUtils.isEmpty(secondValue) && secondNumber > 0);
    }

    /**
     * Runs as an application interceptor; when restricted, it builds a response locally without
     * calling proceed, so no network traffic happens and later interceptors are skipped.
     */
    public final Response blockRestricted(Interceptor.Chain chain) throws IOException
    {
        Request originalRequest = chain.request();
        if (isRestricted()) {
            return new Response.Builder().
                    protocol(Protocol.HTTP_1_1).
                    code(HttpURLConnection.HTTP_BAD_REQUEST).
                    request(originalRequest).
                    message("").
                    body(ResponseBody.create(MediaType.parse(
                            StringDecoder.decode(new byte[] {}, new byte[] {})),
                            StringDecoder.decode(new byte[] {}, new byte[] {})))
                    .build();
        } else {
            return chain.proceed(originalRequest);
        }
    }

    public final Response addSecurityHeaders(Interceptor.Chain chain) throws IOException
    {
        Request origRequest = chain.request();
        HttpUrl url = origRequest.url();
        String host = url.host();
        // Hosts not matched pass through unchanged, so no signature or extra headers leave the app
        // for them.
        if (allowedHosts.contains(host)) {
            String path = url.encodedPath();
            // header() replaces any existing value with the same name rather than adding a second
            // one.
            Request newRequest = origRequest.newBuilder()
                    .header(
                            StringDecoder.decode(new byte[] {}, new byte[] {}),
                            buildUserAgent())
                    .header(
                            StringDecoder.decode(new byte[] {}, new byte[] {}),
                            buildSignature(path))
                    .header(
                            StringDecoder.decode(new byte[] {}, new byte[] {}),
                            StringDecoder.decode(new byte[] {}, new byte[] {}))
                    .header(
                            StringDecoder.decode(new byte[] {}, new byte[] {}),
                            Integer.toString(79005380, 36))
                    .header(
                            StringDecoder.decode(new byte[] {}, new byte[] {}),
                            StringDecoder.decode(new byte[] {}, new byte[] {}))
                    .header(
                            StringDecoder.decode(new byte[] {}, new byte[] {}),
                            StringDecoder.decode(new byte[] {}, new byte[] {}))
                    .build();
            return chain.proceed(newRequest);
        } else {
            return chain.proceed(origRequest);
        }
    }

    /**
     * Inner class, so each instance is tied to the enclosing NetworkClient; it delegates storage
     * and lookup entirely to CookieStore.
     */
    public class CookieJarImpl implements CookieJar
    {
        public final CookieStore store;

        public CookieJarImpl(Context context)
        {
            store = new CookieStore(context);
        }

        @Override
        public List<Cookie> loadForRequest(HttpUrl url) {
            return store.getCookies(url);
        }

        @Override
        public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
            // Skips null or empty lists so the store is touched only when there is something to
            // add.
            if (cookies == null || cookies.size() <= 0)
                return;
            for (Cookie cookie : cookies) {
                store.addCookie(url, cookie);
            }
        }
    }
}
