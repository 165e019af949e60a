/*
 * Immutable notice record with an id, title, intro, content, createTime and the isTop flag.
 * equals, hashCode and toString all walk the fields in constructor order, not in the order the
 * fields are declared. The declarations can therefore be reordered freely, but the three methods
 * must stay in step with each other.
 */
package app.model2;

import kotlin.jvm.internal.Intrinsics;

public final class TopNotice {
    public final boolean isTop;

    public final int id;

    public final String intro;

    public TopNotice(int id, String title, String intro, String content, long createTime, boolean isTop) {
        this.id = id;
        this.title = title;
        this.intro = intro;
        this.content = content;
        this.createTime = createTime;
        this.isTop = isTop;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TopNotice)) return false;
        TopNotice that = (TopNotice) other;
        if (this.id != that.id) return false;
        if (!Intrinsics.areEqual(this.title, that.title)) return false;
        if (!Intrinsics.areEqual(this.intro, that.intro)) return false;
        if (!Intrinsics.areEqual(this.content, that.content)) return false;
        if (this.createTime != that.createTime) return false;
        return this.isTop == that.isTop;
    }

    /**
     * The last step adds Boolean.hashCode, which is 1231 for true and 1237 for false. Two notices
     * that differ only in isTop therefore hash 6 apart. title, intro and content must be non-null
     * here.
     */
    @Override
    public final int hashCode() {
        int result;
        result = Integer.hashCode(this.id);
        result = 31 * result + this.title.hashCode();
        result = 31 * result + this.intro.hashCode();
        result = 31 * result + this.content.hashCode();
        result = 31 * result + Long.hashCode(this.createTime);
        result = 31 * result + Boolean.hashCode(this.isTop);
        return result;
    }

    public final String title;

    @Override
    public final String toString() {
        return "TopNotice(id=" + this.id + ", title=" + this.title + ", intro=" + this.intro + ", content=" + this.content + ", createTime=" + this.createTime + ", isTop=" + this.isTop + ")";
    }

    public final String content;

    public final long createTime;
}
