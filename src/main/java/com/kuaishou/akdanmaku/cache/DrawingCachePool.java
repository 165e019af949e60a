/*
 * Keeps released drawing caches for reuse under a total size budget, handing back one whose
 * dimensions nearly match a request. memorySize is the summed getSize of pooled caches. release
 * adds only while that stays within maxMemorySize; acquire and clear remove caches under the same
 * lock.
 */
package com.kuaishou.akdanmaku.cache;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class DrawingCachePool {

    private final Set<DrawingCache> caches;
    private final int maxMemorySize;
    private int memorySize;

    public DrawingCachePool(int maxMemorySize) {
        this.maxMemorySize = maxMemorySize;
        this.caches = new LinkedHashSet<>();
    }

    public DrawingCache acquire(int minWidth, int minHeight) {
        synchronized (this) {
            DrawingCache drawingCache = null;
            Iterator<DrawingCache> iter = caches.iterator();
            while (iter.hasNext()) {
                DrawingCache next = iter.next();
                // A match is at least as large, but less than 5 larger, in each dimension. For 100
                // by 40, 104 by 44 matches and 105 by 40 does not. The first match in insertion
                // order wins; null means none fits.
                if (next.getWidth() >= minWidth && next.getHeight() >= minHeight
                        && next.getWidth() - minWidth < 5 && next.getHeight() - minHeight < 5) {
                    drawingCache = next;
                    break;
                }
            }
            if (drawingCache != null) {
                caches.remove(drawingCache);
                memorySize -= drawingCache.getSize();
            }
            return drawingCache;
        }
    }

    public void clear() {
        synchronized (this) {
            for (DrawingCache cache : caches) {
                cache.destroy();
            }
            caches.clear();
            memorySize = 0;
        }
    }

    /**
     * True when there is nothing to pool or the cache was pooled. False when it is already pooled
     * or would exceed the budget; the pool then keeps no reference to it.
     */
    public boolean release(DrawingCache cache) {
        if (cache == null || cache.get() == null) {
            return true;
        }
        if (caches.contains(cache)) {
            return false;
        }
        if (cache.getSize() + memorySize > maxMemorySize) {
            return false;
        } else {
            synchronized (this) {
                caches.add(cache);
                cache.erase();
                memorySize += cache.getSize();
            }
            return true;
        }
    }
}
