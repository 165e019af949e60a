package z0

/**
 * Media3 internals that the shrinker merged into MediaServiceHub, under shrunk names: p_2 makes
 * the o_2 reference of a loader (l_2) and its optional info (i_2); l_2.l is the default loader.
 */
interface p_2 {
    fun F(): H0.o_2
    fun v(loader: l_2, info: i_2?): H0.o_2
}

class l_2 {
    companion object {
        @JvmField
        val l = l_2()
    }
}

class i_2

class o_2(@JvmField val loader: l_2, @JvmField val info: i_2?) : H0.o_2
