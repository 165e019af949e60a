/*
 * Does nothing with a nullable download state and two integers.
 */
package app.adapter

import app.download.scene.DownloadState

object ItemLambda3 : (DownloadState?, Int, Int) -> Unit {
    override fun invoke(message: DownloadState?, errorType: Int, progress: Int) {
    }
}
