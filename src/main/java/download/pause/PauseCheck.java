/*
 * Contract for a single rule deciding whether a download task pauses.
 */
package download.pause;

import tasks.DownloadTask2;

public interface PauseCheck {

  boolean shouldPause(int fallbackInt, DownloadTask2 DownloadTasks2);
}
