/*
 * Pairs a name with a list of entries; equality and hashing compare both by content.
 */
package app.model2;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class RankData {
    public final String name;
    public final List videoList;

    public RankData(String name, List videoList) {
        this.name = name;
        this.videoList = videoList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RankData)) {
            return false;
        }
        RankData rankData = (RankData) obj;
        if (!Intrinsics.areEqual(this.name, rankData.name)) {
            return false;
        }
        return Intrinsics.areEqual(this.videoList, rankData.videoList);
    }

    @Override
    public final int hashCode() {
        // With name "a" (hash 97) and an empty list the result is 1 + 97 * 31 = 3008.
        return this.videoList.hashCode() + (this.name.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "RankData(name=" + this.name + ", videoList=" + this.videoList + ")";
    }
}
