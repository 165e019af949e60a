/*
 * Provides three shared instances, built with ids 0 to 2, of a callback whose invoke returns at
 * once.
 */
package app.player.info

// An action that does nothing.
class EmptyAction(id: Int) :
    Function0<Unit> {

    companion object {
        @JvmField
        val ACTION_ZERO = EmptyAction(0)

        @JvmField
        val ACTION_ONE = EmptyAction(1)

        @JvmField
        val ACTION_TWO = EmptyAction(2)
    }

    override fun invoke() {
    }
}
