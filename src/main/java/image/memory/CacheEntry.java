/*
 * Adds a mutable long value to a BaseEntry built from an int.
 */
package image.memory;

import base.BaseEntry;

public final class CacheEntry extends BaseEntry {
    public long value;

    public CacheEntry(int i) {
        super(i);
    }
}
