package app.fragment.collectors;

/**
 * State of a screen that needs a logged-in user while nobody is logged in (no request is made).
 */
public final class NotLoggedIn extends UiState {
    @Override
    public final boolean equals(Object obj) {
        return obj instanceof NotLoggedIn;
    }

    @Override
    public final int hashCode() {
        return NotLoggedIn.class.hashCode();
    }

    @Override
    public final String toString() {
        return "NotLoggedIn";
    }
}
