package app.fragment

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.util.dpToPx
import app.fragment.collectors.WeeklyInfoLoadJob
import app.paging.GridDecoration

/**
 * Kind 0 loads the weekly info of the day given in the arguments; any other kind
 * builds the item decoration of the list.
 */
class WeeklyInfoLambda(
    private val owner: WeeklyInfoFragment,
    private val kind: Int,
) : () -> Any {

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val vmValue = owner.weeklyViewModel
                // requireArguments throws when there are no arguments. getInt returns 0 when "day"
                // is absent.
                val day = owner.requireArguments().getInt("day")
                vmValue.viewModelScope.launch(Dispatchers.IO) { WeeklyInfoLoadJob(vmValue, day).load() }
                // Unit is returned only to satisfy the () -> Any type.
                return Unit
            }
            else -> return GridDecoration(0, owner.V().dpToPx(0), owner.V().dpToPx(12))
        }
    }
}
