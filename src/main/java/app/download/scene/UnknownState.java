/*
 * Shared state for a task whose state is unknown. Any UnknownState equals any other, and one hash
 * constant keeps that consistent.
 */
package app.download.scene;

public final class UnknownState extends DownloadState {
    public static final UnknownState INSTANCE = new UnknownState();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof UnknownState;
    }

    public final int hashCode() {
        return 698894454;
    }

    public final String toString() {
        return "Unknown";
    }
}
