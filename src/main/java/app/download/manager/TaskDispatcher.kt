package app.download.manager

import android.app.Service

/**
 * Base of the download service: a started (not bound) service that runs while downloads run.
 */
abstract class TaskDispatcher : Service()
