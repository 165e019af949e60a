package repository

import app.download.manager.DownloadManager2

/** The offline downloads for the download screens: [manager] runs the tasks and lists them. */
class Repository(@JvmField val manager: DownloadManager2)
