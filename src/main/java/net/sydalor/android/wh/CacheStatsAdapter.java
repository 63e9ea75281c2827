/*
 * Routes cache hit, miss and put events to an ImageCacheStatsTracker. It uses the memory-cache
 * callbacks when kind is 0 and the bitmap-cache callbacks for any other kind. Each key is cast to
 * CacheKey before forwarding, so a key of another type throws ClassCastException.
 */
package net.sydalor.android.wh;

import com.facebook.cache.common.CacheKey;
import com.facebook.imagepipeline.cache.ImageCacheStatsTracker;
import com.facebook.imagepipeline.cache.MemoryCacheTracker;

public final class CacheStatsAdapter implements MemoryCacheTracker {
    /**
     * Fixed at construction, and every event method switches on it the same way, so one instance
     * reports to a single cache family.
     */
    public final int kind;
    public final ImageCacheStatsTracker statsTracker;

    public CacheStatsAdapter(final ImageCacheStatsTracker statsTracker, final int type) {
        this.kind = type;
        this.statsTracker = statsTracker;
    }

    @Override
    public final void onCacheHit(final Object key) {
        switch(this.kind) {
            case 0:
                this.statsTracker.onMemoryCacheHit((CacheKey)key);
                break;
            default:
                this.statsTracker.onBitmapCacheHit((CacheKey)key);
        }

    }

    @Override
    public final void onCacheMiss(final Object key) {
        switch(this.kind) {
            case 0:
                this.statsTracker.onMemoryCacheMiss((CacheKey)key);
                break;
            default:
                this.statsTracker.onBitmapCacheMiss((CacheKey)key);
        }

    }

    @Override
    public final void onCachePut(final Object key) {
        switch(this.kind) {
            case 0:
                this.statsTracker.onMemoryCachePut((CacheKey)key);
                break;
            default:
                this.statsTracker.onBitmapCachePut((CacheKey)key);
        }

    }
}
