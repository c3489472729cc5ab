/*
 * Holds whether in-memory caching is on and which CacheFiles store backs the disk cache. The
 * nested builder picks a default store when none was set, then freezes both values into a
 * CacheConfig.
 */
package app.cache;

import android.content.Context;
import android.os.Environment;

import com.fenmero.framework.frame.utils.ContextUtils;

import java.io.File;

public final class CacheConfig {

    public final boolean enabled;

    public final CacheFiles diskCache;

    /**
     * Copies the builder's values once, so later changes to the builder don't reach a built
     * config.
     */
    public CacheConfig(CacheConfigBuilder builder) {
        enabled = builder.enabled;
        diskCache = builder.diskCache;
    }

    public static final class CacheConfigBuilder {

        public final Context context;

        /**
         * Defaults to on. get2 and put2 check it before touching the memory cache.
         */
        public boolean enabled = true;

        public CacheFiles diskCache;

        public CacheConfigBuilder(Context context) {
            this.context = context;
        }

        public CacheConfig build() {
            if (diskCache == null) {
                File externalCacheDir = ContextUtils.getExternalCacheDirectory();
                // use the external cache directory only when external storage is usable
                String cachePath = (externalCacheDir != null
                        && ("mounted".equals(Environment.getExternalStorageState())
                        || !Environment.isExternalStorageRemovable()))
                        ? externalCacheDir.getPath()
                        : ContextUtils.getCacheDirectory().getPath();
                // The store sits beside the chosen cache directory, not inside it: a cache path of
                // /data/x/cache yields /data/x/cachemanage.
                String parent = new File(cachePath).getParent();
                File cacheManageDir = new File(parent, "cachemanage/");
                if (!cacheManageDir.exists()) {
                    cacheManageDir.mkdirs();
                }
                diskCache = CacheFiles.get(cacheManageDir);
            }
            return new CacheConfig(this);
        }

    }
}
