package D0

/** Stands for media3's SampleStream: readData (c), isReady (j), maybeThrowError (m), skipData (n). */
interface a0_2 {
    fun c(holder: K3.e_2?, buffer: t0.h_2, flags: Int): Int
    fun j(): Boolean
    fun m()
    fun n(positionUs: Long): Int
}
