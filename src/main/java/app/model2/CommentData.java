/*
 * Pairs a list of Comment objects with a long total; equality, hashing and toString cover both
 * fields.
 */
package app.model2;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class CommentData {
    public final List<Comment> data;

    public final long total;

    /**
     * Stores the given list directly without copying it, so later changes by the caller show
     * through equals and hashCode.
     */
    public CommentData(long total, List data) {
        this.total = total;
        this.data = data;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CommentData)) {
            return false;
        }
        CommentData commentData = (CommentData) obj;
        if (this.total != commentData.total) {
            return false;
        }
        return Intrinsics.areEqual(this.data, commentData.data);
    }

    @Override
    public final int hashCode() {
        // For total 2 and an empty list this gives 1 + 2 * 31 = 63, since an empty java.util.List
        // hashes to 1.
        return this.data.hashCode() + (Long.hashCode(this.total) * 31);
    }

    @Override
    public final String toString() {
        return "CommentData(total=" + this.total + ", data=" + this.data + ")";
    }
}
