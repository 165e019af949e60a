/*
 * Download state for a waiting task, keyed by its progress value. equals, hashCode and toString
 * depend on that field alone, so WaitingState(0) equals WaitingState(0) but not DoingState(0).
 */
package app.download.scene;

import app.helper.ErrorsKt;

public final class WaitingState extends DownloadState {
    public final int progress;

    public WaitingState(int i) {
        this.progress = i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WaitingState)) {
            return false;
        }
        return this.progress == ((WaitingState) obj).progress;
    }

    public final int hashCode() {
        return Integer.hashCode(this.progress);
    }

    public final String toString() {
        // ErrorsKt.appendInt receives the prefix, the progress and the closing parenthesis.
        return ErrorsKt.appendInt(new StringBuilder("Waiting(progress="), this.progress, ")");
    }
}
