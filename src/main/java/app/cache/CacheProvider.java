/*
 * Contract for a cache that can be switched off and maps a URL to a cached file path.
 */
package app.cache;

public interface CacheProvider {
    boolean isEnabled();

    String getCacheFilePath(String url);
}
