/*
 * Creates one size-capped disk cache for media playback the first time getCache is called, and
 * reuses it afterwards. resolveCacheDir picks the directory: a non-empty custom path first, then
 * the app's external files directory, then its internal files directory. The choice is kept in
 * cacheDir, so later calls return the same directory whatever path they pass.
 */
package app.cache;

import android.content.Context;

import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;

public final class DiskCacheProvider implements CacheProvider {

    public final Context context;

    public final boolean enabled;

    public final String cachePath;

    public File cacheDir;

    public Cache cache;

    public DiskCacheProvider(Context context, boolean enabled, String cachePath) {
        this.context = context;
        this.enabled = enabled;
        this.cachePath = cachePath;
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public String getCacheFilePath(String url) {
        return null;
    }

    public File resolveCacheDir(Context context, String customPath) {
        // The custom path is used only when no directory has been chosen yet and the path is not
        // empty. A missing directory is created along with its parents.
        if (this.cacheDir == null && customPath != null && customPath.length() != 0) {
            this.cacheDir = new File(customPath);
            if (!this.cacheDir.exists()) {
                this.cacheDir.mkdirs();
            }
        }
        if (this.cacheDir == null) {
            // getExternalFilesDir returns null when shared storage is unavailable, which is why
            // internal storage is the last fallback.
            this.cacheDir = context.getExternalFilesDir(null);
            if (this.cacheDir == null) {
                this.cacheDir = context.getFilesDir();
            }
        }
        return this.cacheDir;
    }

    /**
     * Synchronized, so concurrent first calls build only one SimpleCache on the directory. Entries
     * are evicted least recently used first once the total size passes the limit.
     */
    public final synchronized Cache getCache() {
        if (this.cache == null) {
            File dir = resolveCacheDir(this.context, this.cachePath);
            if (dir == null) {
                return null;
            }
            // 512 MB limit
            this.cache = new SimpleCache(dir, new LeastRecentlyUsedCacheEvictor(536870912L));
        }
        return this.cache;
    }
}
