/*
 * Download state that carries one integer progress value. Equality, hash and text form all rest on
 * that field, so two DoingState objects with the same progress are interchangeable.
 */
package app.download.scene;

import app.helper.ErrorsKt;

public final class DoingState extends DownloadState {
    public final int progress;

    public DoingState(int i) {
        this.progress = i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DoingState)) {
            return false;
        }
        return this.progress == ((DoingState) obj).progress;
    }

    public final int hashCode() {
        return Integer.hashCode(this.progress);
    }

    public final String toString() {
        // ErrorsKt.appendInt receives the prefix, the progress and the closing parenthesis.
        return ErrorsKt.appendInt(new StringBuilder("Doing(progress="), this.progress, ")");
    }
}
