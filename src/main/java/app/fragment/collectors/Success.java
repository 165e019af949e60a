/*
 * Carries the value of a successful UiState, which may be null, with value-based equality. Two
 * Success objects are equal when Intrinsics.areEqual holds for their values, which also counts two
 * nulls as equal. hashCode gives 0 for a null value, so equal objects hash alike.
 */
package app.fragment.collectors;

import kotlin.jvm.internal.Intrinsics;

public final class Success extends UiState {
    public final Object value;

    public Success(Object obj) {
        this.value = obj;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Success)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, ((Success) obj).value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.value == null ? 0 : this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(value=" + this.value + ")";
    }
}
