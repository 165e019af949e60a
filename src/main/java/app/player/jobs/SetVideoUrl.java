/*
 * Suspend lambda that switches the view model to a new video URL. create copies the view model and
 * URL into a new instance for the given continuation, and invoke runs it at once and returns Unit.
 * invokeSuspend sets currentSource, publishes Success(url) on nextUrlState, then calls
 * refreshVideoDetail.
 */
package app.player.jobs;

import app.fragment.collectors.Success;
import app.reflect.AppUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import top.calmetra.talnotia.player.VideoViewModel;

public final class SetVideoUrl extends SuspendLambda implements Function2 {
    public final VideoViewModel viewModel;
    public final String url;

    public SetVideoUrl(VideoViewModel viewModel, String url, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.url = url;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new SetVideoUrl(viewModel, url, completion);
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        var lambda = (SetVideoUrl) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        var unit = Unit.INSTANCE;
        // invokeSuspend here never suspends, so invoke returns Unit regardless of its result.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public Object invokeSuspend(Object it) {
        var suspendedResult = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtils.throwIfFailure(it);
        var currentViewModel = viewModel;
        // currentSource is set before the state update and refresh, so code that reads it during
        // those calls already sees the new url.
        currentViewModel.currentSource = url;
        currentViewModel.nextUrlState.setValue(new Success(url));
        currentViewModel.refreshVideoDetail();
        return Unit.INSTANCE;
    }
}
