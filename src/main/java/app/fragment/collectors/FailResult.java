/*
 * Failure state that carries the caught Throwable. value is always null, and equality, hash and
 * text are built from error and value.
 */
package app.fragment.collectors;

public final class FailResult extends UiState {
    public final Throwable error;
    public final Object value = null;

    public FailResult(Throwable th) {
        this.error = th;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FailResult)) {
            return false;
        }
        FailResult failResult = (FailResult) obj;
        if (!o5.h_2.s(this.error, failResult.error)) {
            return false;
        }
        return o5.h_2.s(this.value, failResult.value);
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on error directly, so error must be non-null. The null value adds 0,
        // leaving the hash at 31 times the error's hash.
        int hashCode = this.error.hashCode() * 31;
        Object obj = this.value;
        return hashCode + (obj == null ? 0 : obj.hashCode());
    }

    @Override
    public final String toString() {
        return "Fail(error=" + this.error + ", value=" + this.value + ")";
    }
}
