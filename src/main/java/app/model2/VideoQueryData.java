/*
 * Holds one page of video results together with a pageSize value. The constructor takes pageSize
 * first, but equals, hashCode and toString handle videoList first. videoList keeps the caller's
 * ArrayList reference.
 */
package app.model2;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class VideoQueryData {
    public final List videoList;

    public VideoQueryData(long pageSize, ArrayList videoList) {
        this.videoList = videoList;
        this.pageSize = pageSize;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VideoQueryData)) return false;
        VideoQueryData that = (VideoQueryData) other;
        if (!Intrinsics.areEqual(this.videoList, that.videoList)) return false;
        return this.pageSize == that.pageSize;
    }

    /**
     * Example: an empty list and a pageSize of 10 give 31 * 1 + 10 = 41.
     */
    @Override
    public final int hashCode() {
        int result;
        result = this.videoList.hashCode();
        result = 31 * result + Long.hashCode(this.pageSize);
        return result;
    }

    @Override
    public final String toString() {
        return "VideoQueryData(videoList=" + this.videoList + ", pageSize=" + this.pageSize + ")";
    }

    public final long pageSize;
}
