/*
 * A Flow that wraps an upstream flow and, on collect, puts a collector tied to a view model
 * between it and the downstream collector. Modes 0 and 1 use ItemsMappingCollector with a
 * LocalViewModel and the mode. Any other mode uses app.player.flow.FlowDispatcher with code 8 and
 * a RunViewModel. The view model given must suit the mode, or the cast in collect throws
 * ClassCastException.
 */
package app.download.scene;

import androidx.lifecycle.ViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import top.calmetra.talnotia.scene.download.LocalViewModel;
import top.calmetra.talnotia.scene.download.RunViewModel;

public final class ViewModelCollector implements Flow<Object> {
    public final int mode;
    public final Flow flow;
    public final ViewModel viewModel;

    public ViewModelCollector(Flow danmakuSource, ViewModel viewModel, int i) {
        this.mode = i;
        this.flow = danmakuSource;
        this.viewModel = viewModel;
    }

    /**
     * Each call collects the upstream flow again through a new wrapping collector, so no state is
     * shared between collections.
     */
    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object unit = Unit.INSTANCE;
        int mode = this.mode;
        Flow flow = this.flow;
        ViewModel viewModel = this.viewModel;
        switch (mode) {
            case 0: {
                Object result = flow.collect(new ItemsMappingCollector(flowCollector, (LocalViewModel) viewModel, 0), continuation);
                // The suspension marker is passed through so the caller suspends too, and any
                // other outcome is reported as Unit.
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
            }
            case 1: {
                Object result = flow.collect(new ItemsMappingCollector(flowCollector, (LocalViewModel) viewModel, 1), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
            }
            default: {
                Object result = flow.collect(new app.player.flow.FlowDispatcher(8, flowCollector, (RunViewModel) viewModel), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
            }
        }
    }
}
