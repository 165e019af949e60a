/*
 * Ties a numeric type id and name to the NavExtend that carries that type's filter options.
 * Equality and hashing cover all three fields.
 */
package app.model2;

import kotlin.jvm.internal.Intrinsics;
import app.util.CommonUtils;

public final class NavInfoInner {
    public final NavExtend typeExtend;
    public final int typeId;
    public final String typeName;

    public NavInfoInner(int typeId, String typeName, NavExtend typeExtend) {
        this.typeId = typeId;
        this.typeName = typeName;
        this.typeExtend = typeExtend;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavInfoInner)) {
            return false;
        }
        NavInfoInner navInfoInner = (NavInfoInner) obj;
        if (this.typeId != navInfoInner.typeId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.typeName, navInfoInner.typeName)) {
            return false;
        }
        // Delegates to NavExtend.equals, which compares only its five lists, so two instances with
        // equal lists match regardless of how filters was built.
        return Intrinsics.areEqual(this.typeExtend, navInfoInner.typeExtend);
    }

    @Override
    public final int hashCode() {
        // Starts from Integer.hashCode(typeId) times 31, folds in typeName through a helper, then
        // adds typeExtend's hash, which requires typeExtend to be non-null.
        return this.typeExtend.hashCode() + CommonUtils.combineStringHash(this.typeName, Integer.hashCode(this.typeId) * 31, 31);
    }

    @Override
    public final String toString() {
        return "NavInfoInner(typeId=" + this.typeId + ", typeName=" + this.typeName + ", typeExtend=" + this.typeExtend + ")";
    }
}
