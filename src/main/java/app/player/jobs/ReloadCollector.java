/*
 * Collects a Boolean flow and, for each true value, saves history for the view model's current
 * video and title at the position and duration captured when the collector was made.
 */
package app.player.jobs;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;
import top.calmetra.talnotia.player.VideoViewModel;

public final class ReloadCollector implements FlowCollector {
    public final VideoViewModel viewModel;
    public final long position;
    public final long duration;

    public ReloadCollector(VideoViewModel viewModel, long position, long duration) {
        this.viewModel = viewModel;
        this.position = position;
        this.duration = duration;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        // The value is unboxed as a Boolean, so a null or non-Boolean value throws here.
        var switched = ((Boolean) value).booleanValue();
        var unit = Unit.INSTANCE;
        if (switched) {
            var currentViewModel = viewModel;
            var margin = currentViewModel.saveHistory(currentViewModel.getVideoId(), position, duration, currentViewModel.getCurrentTitle(), continuation);
            // When saveHistory suspends, the marker is returned so the caller suspends too;
            // otherwise, and for every false value, emit returns Unit at once.
            if (margin == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return margin;
            }
        }
        return unit;
    }
}
