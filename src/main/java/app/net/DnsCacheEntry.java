/*
 * Mutable record of resolved addresses and the wall-clock millisecond time they were stored.
 */
package app.net;

import java.util.List;

public final class DnsCacheEntry {
    public List addresses;
    public long timestamp;
}
