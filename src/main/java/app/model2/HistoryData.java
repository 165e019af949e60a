/*
 * Pairs a list of entries with a long total, comparing and hashing both by content.
 */
package app.model2;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class HistoryData {
    public final List data;

    public final long total;

    /**
     * Keeps the caller's ArrayList itself rather than a copy, so later changes to it alter
     * equality and the hash.
     */
    public HistoryData(long total, ArrayList data) {
        this.total = total;
        this.data = data;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HistoryData)) {
            return false;
        }
        HistoryData historyData = (HistoryData) obj;
        if (this.total != historyData.total) {
            return false;
        }
        return Intrinsics.areEqual(this.data, historyData.data);
    }

    @Override
    public final int hashCode() {
        // For total 1 and an empty list the result is 1 + 1 * 31 = 32, because an empty
        // java.util.List hashes to 1.
        return this.data.hashCode() + (Long.hashCode(this.total) * 31);
    }

    @Override
    public final String toString() {
        return "HistoryData(total=" + this.total + ", data=" + this.data + ")";
    }
}
