package app.fragment.collectors;

public final class LoadingResult extends UiState {
    /**
     * Always null, so every LoadingResult equals every other and each one hashes to 0.
     */
    public final Object value = null;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadingResult)) {
            return false;
        }
        return o5.h_2.s(this.value, ((LoadingResult) obj).value);
    }

    @Override
    public final int hashCode() {
        Object obj = this.value;
        if (obj == null) {
            return 0;
        }
        return obj.hashCode();
    }

    @Override
    public final String toString() {
        return "Loading(value=" + this.value + ")";
    }
}
