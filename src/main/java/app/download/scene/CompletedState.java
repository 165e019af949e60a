/*
 * Download state for a finished task, holding its size. hashCode uses only size, which matches the
 * size comparison that closes equals.
 */
package app.download.scene;

import app.helper.ErrorsKt;

public final class CompletedState extends DownloadState {
    public final long size;

    public CompletedState(long j) {
        this.size = j;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompletedState)) {
            return false;
        }
        CompletedState completedState = (CompletedState) obj;
        // The extra check before the size comparison can also make equals return false for two
        // objects of this type.
        completedState.getClass();
        if (!o5.h_2.s("", "")) {
            return false;
        }
        return this.size == completedState.size;
    }

    public final int hashCode() {
        return Long.hashCode(this.size);
    }

    public final String toString() {
        // The prefix carries an empty url field; ErrorsKt.appendLong is given the size and the
        // closing parenthesis.
        return ErrorsKt.appendLong(new StringBuilder("Completely(url=, size="), this.size, ")");
    }
}
