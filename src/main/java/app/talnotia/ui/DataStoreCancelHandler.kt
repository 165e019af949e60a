/*
 * Supplies one shared two-argument callback that passes the given throwable, or a new
 * CancellationException when it is null, to W on its first argument's b field.
 */
package app.talnotia.ui

import V.T_2
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda

class DataStoreCancelHandler(arity: Int) : Lambda<Unit>(arity), (T_2, Throwable?) -> Unit {
    override fun invoke(t: T_2, e: Throwable?) {
        val e1: Throwable = e
            ?: CancellationException("DataStore scope was cancelled before updateData could complete")
        (t.b as H5.r_2).W(e1)
    }

    companion object {
        @JvmField
        val INSTANCE = DataStoreCancelHandler(2)
    }
}
