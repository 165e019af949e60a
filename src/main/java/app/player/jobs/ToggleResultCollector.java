/*
 * Collects a Boolean result of a toggle and reports it through the view model's event channel. On
 * true it sets autoPlayState to the opposite of the captured toggled flag, then emits the label
 * followed by "成功"; on false it leaves autoPlayState unchanged and emits the label followed by
 * "失败".
 */
package app.player.jobs;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;
import top.calmetra.talnotia.player.VideoViewModel;

public final class ToggleResultCollector implements FlowCollector {
    public final VideoViewModel viewModel;
    public final boolean toggled;
    public final String label;

    public ToggleResultCollector(VideoViewModel viewModel, boolean toggled, String label) {
        this.viewModel = viewModel;
        this.toggled = toggled;
        this.label = label;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        var success = ((Boolean) value).booleanValue();
        var unit = Unit.INSTANCE;
        if (success) {
            // With toggled true, autoPlayState becomes false; the state is set before the message
            // is emitted.
            viewModel.autoPlayState.setValue(!toggled);
            var eventMessage = label + "成功";
            var emitResult = viewModel.eventChannel.emit(eventMessage, continuation);
            // When the channel suspends, the marker is passed up so the collecting coroutine
            // suspends too.
            if (emitResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return emitResult;
            }
        } else {
            var failureMessage = label + "失败";
            var emitResult = viewModel.eventChannel.emit(failureMessage, continuation);
            if (emitResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return emitResult;
            }
        }
        return unit;
    }
}
