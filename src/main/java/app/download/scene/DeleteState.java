/*
 * Single shared state that marks a task for deletion. Every DeleteState equals every other, and a
 * fixed hash constant keeps equal objects hashing alike.
 */
package app.download.scene;

public final class DeleteState extends DownloadState {
    public static final DeleteState INSTANCE = new DeleteState();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof DeleteState;
    }

    public final int hashCode() {
        return 774484991;
    }

    public final String toString() {
        return "Delete";
    }
}
