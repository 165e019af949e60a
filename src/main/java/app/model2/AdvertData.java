/*
 * Holds one immutable advert record: id, name, start and end time, content, a request kind with
 * its request content, a time and a skip time. equals, hashCode and toString all walk the same
 * nine fields in constructor order. When a field is added, all three methods must be updated
 * together.
 */
package app.model2;

import kotlin.jvm.internal.Intrinsics;

public final class AdvertData {
    /**
     * equals compares this with !=, which is enough because enum constants are singletons.
     * hashCode calls its hashCode directly, so it must be non-null.
     */
    public final AdvertReqType reqType;

    public AdvertData(int id, String name, long startTime, long endTime, String content, AdvertReqType reqType, String reqContent, long time, int skipTime) {
        this.id = id;
        this.name = name;
        this.startTime = startTime;
        this.endTime = endTime;
        this.content = content;
        this.reqType = reqType;
        this.reqContent = reqContent;
        this.time = time;
        this.skipTime = skipTime;
    }

    /**
     * String fields go through Intrinsics.areEqual, which treats two nulls as equal. Primitives
     * use != and the first mismatch returns false.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AdvertData)) return false;
        AdvertData that = (AdvertData) other;
        if (this.id != that.id) return false;
        if (!Intrinsics.areEqual(this.name, that.name)) return false;
        if (this.startTime != that.startTime) return false;
        if (this.endTime != that.endTime) return false;
        if (!Intrinsics.areEqual(this.content, that.content)) return false;
        if (this.reqType != that.reqType) return false;
        if (!Intrinsics.areEqual(this.reqContent, that.reqContent)) return false;
        if (this.time != that.time) return false;
        return this.skipTime == that.skipTime;
    }

    /**
     * Each step multiplies the running value by 31 and adds the next field's hash. A long hashes
     * as (int)(v ^ (v >>> 32)), so a startTime of 5 adds 5. The strings and reqType are
     * dereferenced without a null check, so hashCode needs them non-null even though equals
     * accepts nulls.
     */
    @Override
    public final int hashCode() {
        int result;
        result = Integer.hashCode(this.id);
        result = 31 * result + this.name.hashCode();
        result = 31 * result + Long.hashCode(this.startTime);
        result = 31 * result + Long.hashCode(this.endTime);
        result = 31 * result + this.content.hashCode();
        result = 31 * result + this.reqType.hashCode();
        result = 31 * result + this.reqContent.hashCode();
        result = 31 * result + Long.hashCode(this.time);
        result = 31 * result + Integer.hashCode(this.skipTime);
        return result;
    }

    public final String name;

    public final long startTime;

    public final String content;

    @Override
    public final String toString() {
        return new StringBuilder("AdvertData(id=").append(this.id).append(", name=").append(this.name).append(", startTime=").append(this.startTime).append(", endTime=").append(this.endTime).append(", content=").append(this.content).append(", reqType=").append(this.reqType).append(", reqContent=").append(this.reqContent).append(", time=").append(this.time).append(", skipTime=").append(this.skipTime).append(")").toString();
    }

    public final long endTime;

    public final String reqContent;

    public final int id;

    public final long time;

    public final int skipTime;
}
