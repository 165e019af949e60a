package E0

/** Stands for media3's MediaChunkIterator: start and end times of the current chunk, next(). */
interface c_2 {
    fun k(): Long
    fun s(): Long
    fun next(): Boolean
}
