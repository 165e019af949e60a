/*
 * Immutable card record for one video: vodId, name, imageUri, remarks, vodBlurb and the hit count
 * vodHits. equals, hashCode and toString follow that constructor order. The fields below are
 * declared in a different order, which does not affect them.
 */
package app.model2;

import kotlin.jvm.internal.Intrinsics;

public final class VideoCardData {
    public VideoCardData(int vodId, String name, String imageUri, String remarks, String vodBlurb, long vodHits) {
        this.vodId = vodId;
        this.name = name;
        this.imageUri = imageUri;
        this.remarks = remarks;
        this.vodBlurb = vodBlurb;
        this.vodHits = vodHits;
    }

    /**
     * vodId is checked first and vodHits last. The four strings use Intrinsics.areEqual, which
     * accepts nulls on both sides.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VideoCardData)) return false;
        VideoCardData that = (VideoCardData) other;
        if (this.vodId != that.vodId) return false;
        if (!Intrinsics.areEqual(this.name, that.name)) return false;
        if (!Intrinsics.areEqual(this.imageUri, that.imageUri)) return false;
        if (!Intrinsics.areEqual(this.remarks, that.remarks)) return false;
        if (!Intrinsics.areEqual(this.vodBlurb, that.vodBlurb)) return false;
        return this.vodHits == that.vodHits;
    }

    /**
     * vodHits is a long and enters as (int)(v ^ (v >>> 32)). For 100 hits that is 100, while
     * values of 2^32 and above fold their high word in. The strings are dereferenced, so they must
     * be non-null.
     */
    @Override
    public final int hashCode() {
        int result;
        result = Integer.hashCode(this.vodId);
        result = 31 * result + this.name.hashCode();
        result = 31 * result + this.imageUri.hashCode();
        result = 31 * result + this.remarks.hashCode();
        result = 31 * result + this.vodBlurb.hashCode();
        result = 31 * result + Long.hashCode(this.vodHits);
        return result;
    }

    public final int vodId;

    public final String imageUri;

    @Override
    public final String toString() {
        return new StringBuilder("VideoCardData(vodId=").append(this.vodId).append(", name=").append(this.name).append(", imageUri=").append(this.imageUri).append(", remarks=").append(this.remarks).append(", vodBlurb=").append(this.vodBlurb).append(", vodHits=").append(this.vodHits).append(")").toString();
    }

    public final String name;

    public final String remarks;

    public final String vodBlurb;

    public final long vodHits;
}
