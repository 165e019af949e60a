/*
 * A stateless UiState shared through instance. equals holds for any Uninitialized, and hashCode
 * returns one fixed constant, so equal objects always hash alike.
 */
package app.fragment.collectors;

public final class Uninitialized extends UiState {
    public static final Uninitialized instance = new Uninitialized();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Uninitialized)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 788836555;
    }

    @Override
    public final String toString() {
        return "Uninitialized";
    }
}
