/*
 * Download state for an active task, holding progress and speed. equals compares both fields, and
 * hashCode mixes them with a 31 multiplier so equal objects hash alike.
 */
package app.download.scene;

public final class RunningState extends DownloadState {
    public final int progress;
    public final long speed;

    public RunningState(int i, long j) {
        this.progress = i;
        this.speed = j;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RunningState)) {
            return false;
        }
        RunningState runningState = (RunningState) obj;
        if (this.progress != runningState.progress) {
            return false;
        }
        return this.speed == runningState.speed;
    }

    public final int hashCode() {
        // Example: progress 2 and speed 5 give 5 + 2 * 31 = 67.
        return Long.hashCode(this.speed) + (Integer.hashCode(this.progress) * 31);
    }

    public final String toString() {
        return "Running(progress=" + this.progress + ", speed=" + this.speed + ")";
    }
}
