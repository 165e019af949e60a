package V

/** A shrunk callback interface taking one int (b). */
interface c_2 {
    fun b(value: Int)
}
