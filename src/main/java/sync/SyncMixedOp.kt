/*
 * Dispatches one of three unrelated actions by opCode, casting the three arguments to what each
 * action needs. Code 0 puts second to third in a SynchronizedMap's delegate and returns the
 * previous value. Code 1 cleans a handshake's peer certificates for the address host. Any other
 * code starts saving one series through a new loader.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package sync

import app.di.EntryPointAccessor
import app.download.manager.SaveCoroutine
import app.download.manager.TaskInfo
import app.model.Series
import app.model2.VideoInfoData
import app.player.info.PlaylistFragment
import kotlinx.coroutines.launch
import okhttp3.Address
import okhttp3.CertificatePinner
import okhttp3.Handshake

class SyncMixedOp(
    private val opCode: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
) : () -> Any? {
    override fun invoke(): Any? {
        return when(opCode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (first as SynchronizedMap<Any?, Any?>).delegate.put(second, third)
            }
            1 -> {
                (first as CertificatePinner)
                    .certificateChainCleaner!!.clean(
                        (second as Handshake).peerCertificates,
                        (third as Address).url.host,
                    )
            }

            else -> {
                // The save is launched on the loader's scope and not awaited, so invoke returns
                // Unit before SaveCoroutine finishes.
                val loader = EntryPointAccessor.get(
                    (first as PlaylistFragment).viewModelKey(),
                    TaskInfo::class.java
                ).createLoader()
                val info = second as VideoInfoData
                val list = listOf(third as Series)
                loader.scope.launch {
                    SaveCoroutine(loader, info, list)
                }
                Unit
            }
        }

    }
}
