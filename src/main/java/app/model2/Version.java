/*
 * Immutable release record holding a numeric code, name, title, desc, url and a force flag. equals
 * checks the code first, so records with different codes are rejected before any string
 * comparison.
 */
package app.model2;

import kotlin.jvm.internal.Intrinsics;

public final class Version {
    public Version(int code, String name, String title, String desc, String url, boolean force) {
        this.code = code;
        this.name = name;
        this.title = title;
        this.desc = desc;
        this.url = url;
        this.force = force;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Version)) return false;
        Version that = (Version) other;
        if (this.code != that.code) return false;
        if (!Intrinsics.areEqual(this.name, that.name)) return false;
        if (!Intrinsics.areEqual(this.title, that.title)) return false;
        if (!Intrinsics.areEqual(this.desc, that.desc)) return false;
        if (!Intrinsics.areEqual(this.url, that.url)) return false;
        return this.force == that.force;
    }

    /**
     * Folds the fields with factor 31 in constructor order; the force flag adds 1231 when true and
     * 1237 when false. name, title, desc and url are each dereferenced, so they must be non-null.
     */
    @Override
    public final int hashCode() {
        int result;
        result = Integer.hashCode(this.code);
        result = 31 * result + this.name.hashCode();
        result = 31 * result + this.title.hashCode();
        result = 31 * result + this.desc.hashCode();
        result = 31 * result + this.url.hashCode();
        result = 31 * result + Boolean.hashCode(this.force);
        return result;
    }

    public final String desc;

    @Override
    public final String toString() {
        return "Version(code=" + this.code + ", name=" + this.name + ", title=" + this.title + ", desc=" + this.desc + ", url=" + this.url + ", force=" + this.force + ")";
    }

    /**
     * An int, so it enters hashCode as itself; for example, code 7 starts the sum at 7.
     */
    public final int code;

    public final String name;

    public final String title;

    public final String url;

    public final boolean force;
}
