/*
 * Describes one playable address: its index, a name, the url and the needParse flag. equals,
 * hashCode and toString walk these four in constructor order.
 */
package app.model2;

import kotlin.jvm.internal.Intrinsics;

public final class VideoUrl {
    public VideoUrl(int index, String name, String url, boolean needParse) {
        this.index = index;
        this.name = name;
        this.url = url;
        this.needParse = needParse;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VideoUrl)) return false;
        VideoUrl that = (VideoUrl) other;
        if (this.index != that.index) return false;
        if (!Intrinsics.areEqual(this.name, that.name)) return false;
        if (!Intrinsics.areEqual(this.url, that.url)) return false;
        return this.needParse == that.needParse;
    }

    /**
     * Example: index 0, name and url with hashes n and u, and needParse false give (31 * n + u) *
     * 31 + 1237. Both strings must be non-null.
     */
    @Override
    public final int hashCode() {
        int result;
        result = Integer.hashCode(this.index);
        result = 31 * result + this.name.hashCode();
        result = 31 * result + this.url.hashCode();
        result = 31 * result + Boolean.hashCode(this.needParse);
        return result;
    }

    public final String url;

    @Override
    public final String toString() {
        return "VideoUrl(index=" + this.index + ", name=" + this.name + ", url=" + this.url + ", needParse=" + this.needParse + ")";
    }

    public final String name;

    public final boolean needParse;

    public final int index;
}
