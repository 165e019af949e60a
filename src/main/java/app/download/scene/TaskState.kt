package app.download.scene

/** A task's download state as the downloading screen pairs it with its task. */
typealias TaskState = DownloadState
