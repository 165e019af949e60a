/*
 * Carries the resume value and state for a suspended VideoViewModel.saveHistory call. On resume it
 * stores the result, sets the sign bit of state, and re-enters saveHistory with zero and null
 * arguments and itself as continuation; flowState and viewModel are slots the resumed call can
 * use.
 */
package app.player.jobs;

import app.player.model.FlowState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import top.calmetra.talnotia.player.VideoViewModel;

public final class LoadContinuation extends ContinuationImpl {
    public final VideoViewModel model;
    public Object result;
    public int state;
    public FlowState flowState;
    public VideoViewModel viewModel;

    public LoadContinuation(VideoViewModel model, Continuation continuation) {
        super(continuation);
        this.model = model;
    }

    @Override
    public Object invokeSuspend(Object it) {
        this.result = it;
        this.state = this.state | Integer.MIN_VALUE;
        return VideoViewModel.saveHistory(this.model, 0, 0L, 0L, null, this);
    }
}
