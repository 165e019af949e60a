/*
 * Continuation for VideoInfoViewModel.isPlayable, holding the resumed result and label across a
 * suspension.
 */
package app.comment2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import top.calmetra.talnotia.player.scene.viewmodel.VideoInfoViewModel;

public final class VideoInfoContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final VideoInfoViewModel viewModel;

    public VideoInfoContinuation(VideoInfoViewModel videoInfoViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = videoInfoViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks the call below as a resumption, so isPlayable can reuse this
        // object.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.isPlayable(this);
    }
}
