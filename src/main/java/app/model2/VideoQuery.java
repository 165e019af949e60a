/*
 * Describes one video search request: a type id tid, page and limit, four optional filters and a
 * VideoSort order. The four filter strings may be null. equals compares them with
 * Intrinsics.areEqual and hashCode maps null to 0, so two queries with the same missing filters
 * are equal and hash alike.
 */
package app.model2;

import kotlin.jvm.internal.Intrinsics;

public final class VideoQuery {
    public final int tid;

    public VideoQuery(int tid, int page, int limit, String vodClass, String area, String lang, String year, VideoSort order) {
        this.tid = tid;
        this.page = page;
        this.limit = limit;
        this.vodClass = vodClass;
        this.area = area;
        this.lang = lang;
        this.year = year;
        this.order = order;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VideoQuery)) return false;
        VideoQuery that = (VideoQuery) other;
        if (this.tid != that.tid) return false;
        if (this.page != that.page) return false;
        if (this.limit != that.limit) return false;
        if (!Intrinsics.areEqual(this.vodClass, that.vodClass)) return false;
        if (!Intrinsics.areEqual(this.area, that.area)) return false;
        if (!Intrinsics.areEqual(this.lang, that.lang)) return false;
        if (!Intrinsics.areEqual(this.year, that.year)) return false;
        return this.order == that.order;
    }

    /**
     * Example: tid 1, page 2 and limit 20 with all filters null give 1, then 31 + 2 = 33, then
     * 1023 + 20 = 1043. Four steps follow, each multiplying by 31 and adding 0, before order's
     * hash is added. order has no null guard and must be set.
     */
    @Override
    public final int hashCode() {
        int result;
        result = Integer.hashCode(this.tid);
        result = 31 * result + Integer.hashCode(this.page);
        result = 31 * result + Integer.hashCode(this.limit);
        result = 31 * result + (this.vodClass == null ? 0 : this.vodClass.hashCode());
        result = 31 * result + (this.area == null ? 0 : this.area.hashCode());
        result = 31 * result + (this.lang == null ? 0 : this.lang.hashCode());
        result = 31 * result + (this.year == null ? 0 : this.year.hashCode());
        result = 31 * result + this.order.hashCode();
        return result;
    }

    /**
     * vodClass is printed under the label class.
     */
    @Override
    public final String toString() {
        return "VideoQuery(tid=" + this.tid + ", page=" + this.page + ", limit=" + this.limit + ", class=" + this.vodClass + ", area=" + this.area + ", lang=" + this.lang + ", year=" + this.year + ", order=" + this.order + ")";
    }

    public final String area;

    public final String lang;

    public final VideoSort order;

    public final int limit;

    public final int page;

    public final String year;

    public final String vodClass;
}
