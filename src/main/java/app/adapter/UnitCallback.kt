/*
 * Supplies shared do-nothing callbacks: one class serves both as a one-argument Kotlin function
 * and as an app.function.ItemAction, and both invoke overloads ignore their argument. The
 * companion holds 23 instances, indices 0 to 22, several of which serve as the adapters' default
 * listeners until real ones are assigned.
 */
package app.adapter

// Callback that ignores its argument; the index only tells the shared instances apart
class UnitCallback(val index: Int) : (Any?) -> Unit, app.function.ItemAction {
    /**
     * Because function parameters are contravariant, this Any? signature lets an instance fill
     * typed slots such as (ViewState) -> Unit or (List<UiLocalItem>) -> Unit.
     */
    override fun invoke(value: Any?) {
    }

    /** Does nothing (as an item listener of the option lists). */
    override fun invoke(value: Int) {
    }

    companion object {
        // 空实现（默认）
        @JvmField
        val NO_OP_STRING = UnitCallback(0)

        @JvmField
        val NO_OP_INT = UnitCallback(1)

        @JvmField
        val NO_OP_STRING_2 = UnitCallback(2)

        @JvmField
        val NO_OP_ITEM_A = UnitCallback(3)

        @JvmField
        val NO_OP_ITEM_B = UnitCallback(4)

        @JvmField
        val NO_OP_EVENT = UnitCallback(5)

        @JvmField
        val NO_OP_LIST = UnitCallback(6)

        @JvmField
        val NO_OP_STATE = UnitCallback(7)

        @JvmField
        val NO_OP_ENTRY = UnitCallback(8)

        @JvmField
        val NO_OP_LIST_2 = UnitCallback(9)

        @JvmField
        val NO_OP_STATE_2 = UnitCallback(10)

        @JvmField
        val NO_OP_INT_2 = UnitCallback(11)

        @JvmField
        val NO_OP_INT_3 = UnitCallback(12)

        @JvmField
        val NO_OP_STRING_3 = UnitCallback(13)

        @JvmField
        val NO_OP_STRING_4 = UnitCallback(14)

        @JvmField
        val NO_OP_LIST_3 = UnitCallback(15)

        @JvmField
        val NO_OP_STATE_3 = UnitCallback(16)

        @JvmField
        val NO_OP_STRING_5 = UnitCallback(17)

        @JvmField
        val NO_OP_INT_4 = UnitCallback(18)

        @JvmField
        val NO_OP_INT_5 = UnitCallback(19)

        @JvmField
        val NO_OP_INT_6 = UnitCallback(20)

        @JvmField
        val NO_OP_STRING_6 = UnitCallback(21)

        @JvmField
        val NO_OP_INT_7 = UnitCallback(22)
    }
}
