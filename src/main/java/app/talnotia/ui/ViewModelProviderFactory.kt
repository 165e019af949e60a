package app.talnotia.ui

import kotlinx.coroutines.flow.FlowCollector
import top.calmetra.talnotia.SplashViewModel

/**
 * The error handler a view model's flow is caught with (a suspend function of collector and
 * error); kind picks the view model. 3: the splash adverts failed to load, so the splash shows no
 * advert.
 */
class ViewModelProviderFactory(
    private val kind: Int,
    private val target: Any,
    private val continuation: Any?
) : Function3<FlowCollector<*>, Throwable, Any?, Any?> {

    override fun invoke(collector: FlowCollector<*>, error: Throwable, continuation: Any?): Any? {
        when (kind) {
            3 -> (target as SplashViewModel).mutableState.value = false
        }
        return Unit
    }
}
