/*
 * Carries a total count together with one page of collected items. The data list is the caller's
 * ArrayList reference, stored without copying. equals compares total first and then the two lists
 * element by element.
 */
package app.model2;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class CollectData {
    public final List data;

    public CollectData(long total, ArrayList data) {
        this.total = total;
        this.data = data;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CollectData)) return false;
        CollectData that = (CollectData) other;
        if (this.total != that.total) return false;
        if (!Intrinsics.areEqual(this.data, that.data)) return false;
        return true;
    }

    /**
     * Example: total 2 with an empty list gives 31 * 2 + 1 = 63, since an empty list hashes to 1.
     */
    @Override
    public final int hashCode() {
        int result;
        result = Long.hashCode(this.total);
        result = 31 * result + this.data.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "CollectData(total=" + this.total + ", data=" + this.data + ")";
    }

    public final long total;
}
