/*
 * Immutable value of three int resource fields, with equality and hashing over all three.
 */
package app.ui;

import app.errors.ErrorsKt;
import app.util.CommonUtils;

public final class ItemData {
    public final int idRes;
    public final int iconRes;
    public final int nameIdRes;

    public ItemData(int idRes, int nameIdRes, int iconRes) {
        this.idRes = idRes;
        this.nameIdRes = nameIdRes;
        this.iconRes = iconRes;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ItemData)) {
            return false;
        }
        ItemData itemData = (ItemData) obj;
        return this.idRes == itemData.idRes && this.nameIdRes == itemData.nameIdRes && this.iconRes == itemData.iconRes;
    }

    /**
     * Integer.hashCode returns its argument, so idRes enters as idRes * 31.
     * CommonUtils.combineIntHash mixes in nameIdRes, and iconRes is added last. Only the fields
     * equals compares are read.
     */
    public final int hashCode() {
        return Integer.hashCode(this.iconRes) + CommonUtils.combineIntHash(this.nameIdRes, Integer.hashCode(this.idRes) * 31, 31);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("ItemData(idRes=").append(this.idRes).append(", nameIdRes=")
                .append(this.nameIdRes).append(", iconRes=");
        return ErrorsKt.appendToString(builder, this.iconRes, ")");
    }
}
