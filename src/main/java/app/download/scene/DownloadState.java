package app.download.scene;

/**
 * The state of one download as the screens show it: waiting, doing, running, stopped, completed,
 * failed, deleted or unknown (the subclasses in this package).
 */
public abstract class DownloadState {
}
