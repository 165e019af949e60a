/*
 * Pairs a list of entries with a long total, comparing and hashing both by content.
 */
package app.model2;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class DanmakuData {
    public final List data;

    public final long total;

    /**
     * Accepts an ArrayList but stores it in the List field without copying, so later changes made
     * by the caller show through equals, hashCode and toString.
     */
    public DanmakuData(long total, ArrayList data) {
        this.total = total;
        this.data = data;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DanmakuData)) {
            return false;
        }
        DanmakuData danmakuData = (DanmakuData) obj;
        if (this.total != danmakuData.total) {
            return false;
        }
        return Intrinsics.areEqual(this.data, danmakuData.data);
    }

    @Override
    public final int hashCode() {
        // For total 4 and an empty list this gives 1 + 4 * 31 = 125, because an empty
        // java.util.List hashes to 1.
        return this.data.hashCode() + (Long.hashCode(this.total) * 31);
    }

    @Override
    public final String toString() {
        return "DanmakuData(total=" + this.total + ", data=" + this.data + ")";
    }
}
