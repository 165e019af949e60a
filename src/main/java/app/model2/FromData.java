/*
 * Holds a code, a name and a count as final fields. equals, hashCode and toString use them in that
 * order, so two instances are equal only when all three match.
 */
package app.model2;

import helpers.DataClassUtils;
import kotlin.jvm.internal.Intrinsics;
import app.util.CommonUtils;

public final class FromData {
    public final String code;
    public final int count;
    public final String name;

    /**
     * The constructor takes its arguments in the same order that equals and toString use: code,
     * name, count.
     */
    public FromData(String code, String name, int count) {
        this.code = code;
        this.name = name;
        this.count = count;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FromData)) {
            return false;
        }
        FromData fromData = (FromData) obj;
        if (!Intrinsics.areEqual(this.code, fromData.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, fromData.name)) {
            return false;
        }
        return this.count == fromData.count;
    }

    @Override
    public final int hashCode() {
        // code is dereferenced directly, so it must be non-null for hashing, while name goes
        // through a helper. count is added last, so a count of 3 contributes exactly 3 to the sum.
        return Integer.hashCode(this.count) + CommonUtils.combineStringHash(this.name, this.code.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FromData(code=");
        sb.append(this.code);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", count=");
        return DataClassUtils.appendLastInt(sb, this.count, ")");
    }
}
