/*
 * Holds a shared base Uri that is parsed once at class load, and a raw shared HashMap used as a
 * cache.
 */
package app.media;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

import app.res.StringDecoder;

public abstract class MediaConstants {
    public static final Uri baseUri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
    public static Map cache = new HashMap();
}
