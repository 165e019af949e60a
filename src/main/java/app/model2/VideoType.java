/*
 * Pairs a numeric typeId with its typeName; two instances are equal when both match.
 */
package app.model2;

import kotlin.jvm.internal.Intrinsics;

public final class VideoType {
    public VideoType(int typeId, String typeName) {
        this.typeId = typeId;
        this.typeName = typeName;
    }

    /**
     * typeId is compared first, so differing ids return false without touching the strings.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VideoType)) return false;
        VideoType that = (VideoType) other;
        if (this.typeId != that.typeId) return false;
        if (!Intrinsics.areEqual(this.typeName, that.typeName)) return false;
        return true;
    }

    /**
     * Example: typeId 2 with typeName "a" gives 31 * 2 + 97 = 159. typeName is dereferenced, so it
     * must be non-null.
     */
    @Override
    public final int hashCode() {
        int result;
        result = Integer.hashCode(this.typeId);
        result = 31 * result + this.typeName.hashCode();
        return result;
    }

    public final int typeId;

    @Override
    public final String toString() {
        return "VideoType(typeId=" + this.typeId + ", typeName=" + this.typeName + ")";
    }

    public final String typeName;
}
