/*
 * Writes each emitted list into VideoInfoViewModel state according to mode, never suspending.
 */
package app.comment2;

import app.fragment.collectors.Success;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import top.calmetra.talnotia.player.scene.viewmodel.VideoInfoViewModel;

import java.util.List;

public final class VideoListCollector implements FlowCollector {
    public final int mode;
    public final VideoInfoViewModel viewModel;

    public VideoListCollector(VideoInfoViewModel videoInfoViewModel, int i) {
        this.mode = i;
        this.viewModel = videoInfoViewModel;
    }

    public final Object handleList(List list, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int i = this.mode;
        VideoInfoViewModel videoInfoViewModel = this.viewModel;
        switch (i) {
            case 0:
                // Mode 0 records only whether the list has items: [] sets null and [x] sets Unit.
                if (list.isEmpty()) {
                    videoInfoViewModel.selectedItemState.setValue(null);
                } else {
                    videoInfoViewModel.selectedItemState.setValue(unit);
                }
                return unit;
            default:
                // Any mode other than 0 publishes the whole list wrapped in Success.
                videoInfoViewModel.infoState.setValue(new Success(list));
                return unit;
        }
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                // handleList always returns Unit, so its result is dropped; the cast requires a
                // List.
                handleList((List) obj, continuation);
                return unit;
            default:
                handleList((List) obj, continuation);
                return unit;
        }
    }
}
