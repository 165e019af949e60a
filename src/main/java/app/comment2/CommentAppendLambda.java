/*
 * Maps one Comment at a time inside a coroutine: only the comment whose id equals parentId gains
 * new entries in its child list, and every other comment passes through unchanged. invoke first
 * builds a fresh instance through create, which stores the incoming comment in item, and then runs
 * invokeSuspend on that instance, so item is never shared between calls.
 */
package app.comment2;

import app.download2.RequestRunner;
import app.model2.Comment;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.Collection;

public final class CommentAppendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object item;
    public final int parentId;
    public final Comment reply;

    public CommentAppendLambda(int i, Comment comment, Continuation continuation) {
        super(2, continuation);
        this.parentId = i;
        this.reply = comment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CommentAppendLambda commentAppendLambda = new CommentAppendLambda(this.parentId, this.reply, continuation);
        commentAppendLambda.item = obj;
        return commentAppendLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CommentAppendLambda) create((Comment) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Comment comment = (Comment) this.item;
        // Example: parentId 7, a comment with id 7 and child [a], and RequestRunner.execute(reply)
        // yielding [r] give a copy whose child is a new list [a, r]; a comment with id 8 is
        // returned as the same object.
        if (comment.id == this.parentId) {
            return Comment.copyWithChild(comment, new java.util.ArrayList(CollectionsKt.plus((Iterable) comment.child, (Collection) RequestRunner.execute(this.reply))));
        }
        return comment;
    }
}
