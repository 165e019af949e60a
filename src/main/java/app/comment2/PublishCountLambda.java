/*
 * Coroutine block that calls action once with the view model's endTime and the captured comment.
 */
package app.comment2;

import app.model2.Comment;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PublishCountLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function2 action;
    public final CommentPlayerViewModel viewModel;
    public final Comment comment;

    public PublishCountLambda(Function2 action, CommentPlayerViewModel commentPlayerViewModel, Comment comment, Continuation continuation) {
        super(2, continuation);
        this.action = action;
        this.viewModel = commentPlayerViewModel;
        this.comment = comment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is dropped; only action, viewModel and comment carry over into the
        // new instance.
        return new PublishCountLambda(this.action, this.viewModel, this.comment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((PublishCountLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        // Unit is returned whatever invokeSuspend returned.
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // endTime is read when the block runs rather than when it is created, so action sees any
        // change made in between.
        int i = this.viewModel.endTime;
        this.action.invoke(new Integer(i), this.comment);
        return Unit.INSTANCE;
    }
}
