/*
 * Holds three mutable string fields that are filled by assignment after the default constructor,
 * since no other constructor exists. equals, hashCode and toString cover all three.
 */
package app.model2;

import helpers.DataClassUtils;
import kotlin.jvm.internal.Intrinsics;
import app.util.CommonUtils;

public final class ContactConfig {
    /**
     * All three fields start as null. Changing one after the object is stored as a hash key
     * changes its hash code, and the object can then be lost in a hash-based collection.
     */
    public String navName;
    public String title;
    public String url;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContactConfig)) {
            return false;
        }
        ContactConfig contactConfig = (ContactConfig) obj;
        if (!Intrinsics.areEqual(this.navName, contactConfig.navName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, contactConfig.title)) {
            return false;
        }
        return Intrinsics.areEqual(this.url, contactConfig.url);
    }

    @Override
    public final int hashCode() {
        // Reads navName and url directly, so both must be set before hashing. equals accepts nulls
        // through Intrinsics.areEqual.
        return this.url.hashCode() + CommonUtils.combineStringHash(this.title, this.navName.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ContactConfig(navName=");
        sb.append(this.navName);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", url=");
        return DataClassUtils.appendLast(sb, this.url, ")");
    }
}
