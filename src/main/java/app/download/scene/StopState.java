/*
 * Download state for a stopped task, keyed only by its progress value. Equality, hash and text all
 * use that field, so StopState(40) equals another StopState(40) but never a WaitingState(40).
 */
package app.download.scene;

import app.helper.ErrorsKt;

public final class StopState extends DownloadState {
    public final int progress;

    public StopState(int i) {
        this.progress = i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StopState)) {
            return false;
        }
        return this.progress == ((StopState) obj).progress;
    }

    public final int hashCode() {
        return Integer.hashCode(this.progress);
    }

    public final String toString() {
        return ErrorsKt.appendInt(new StringBuilder("Stop(progress="), this.progress, ")");
    }
}
