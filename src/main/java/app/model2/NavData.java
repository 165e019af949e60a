/*
 * Pairs one FilterType with its list of options; NavExtend creates one of these for each filter
 * kind that has options.
 */
package app.model2;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class NavData {
    public final List data;
    public final FilterType type;

    public NavData(FilterType type, List data) {
        this.type = type;
        this.data = data;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavData)) {
            return false;
        }
        NavData navData = (NavData) obj;
        if (this.type != navData.type) {
            return false;
        }
        return Intrinsics.areEqual(this.data, navData.data);
    }

    @Override
    public final int hashCode() {
        // type contributes the enum's identity-based hash, so the value can change between runs
        // even though it is consistent within one run.
        return this.data.hashCode() + (this.type.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "NavData(type=" + this.type + ", data=" + this.data + ")";
    }
}
