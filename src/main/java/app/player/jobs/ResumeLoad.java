/*
 * Carries the resume value and state for a suspended VideoViewModel.fetchDetail call. On resume it
 * stores the result, sets the sign bit of state, and re-enters fetchDetail with null and zero
 * arguments and itself; source, items, index and viewModel are slots the resumed call can use.
 */
package app.player.jobs;

import java.util.List;

import episode.Series;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import top.calmetra.talnotia.player.VideoViewModel;

public final class ResumeLoad extends ContinuationImpl {
    public final VideoViewModel model;
    public Object result;
    public int state;
    public Series source;
    public List items;
    public int index;
    public VideoViewModel viewModel;

    public ResumeLoad(VideoViewModel model, Continuation continuation) {
        super(continuation);
        this.model = model;
    }

    @Override
    public Object invokeSuspend(Object it) {
        this.result = it;
        this.state = this.state | Integer.MIN_VALUE;
        return VideoViewModel.fetchDetail(this.model, null, 0, null, this);
    }

}
