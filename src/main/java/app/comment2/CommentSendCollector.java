/*
 * Reacts to the number emitted after a comment is sent: -1 posts the failure text to the view
 * model's eventChannel, and any other value becomes a new Comment merged into the view model's
 * lists. On success the order is fixed: retryState is extended, refreshState is rebuilt from it,
 * onSent is invoked, and only then is the success text emitted, so the callback runs before emit
 * can suspend.
 */
package app.comment2;

import app.config.TimeFormatter;
import app.download2.RequestRunner;
import app.model2.Comment;
import app.model2.NameValuePair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.FlowCollector;
import top.calmetra.talnotia.player.scene.viewmodel.CommentViewModel;

import java.util.Collection;

public final class CommentSendCollector implements FlowCollector {
    public final CommentViewModel viewModel;
    public final int targetId;
    public final NameValuePair user;
    public final String content;
    public final Function0 onSent;

    public CommentSendCollector(CommentViewModel commentViewModel, int i, NameValuePair nameValuePair, String str, Function0 onSent) {
        this.viewModel = commentViewModel;
        this.targetId = i;
        this.user = nameValuePair;
        this.content = str;
        this.onSent = onSent;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Object obj2;
        int intValue = ((Number) obj).intValue();
        Unit unit = Unit.INSTANCE;
        CommentViewModel commentViewModel = this.viewModel;
        // If eventChannel.emit suspends, COROUTINE_SUSPENDED is handed back so the caller suspends
        // too; otherwise Unit is returned.
        if (intValue == -1) {
            Object emit = commentViewModel.eventChannel.emit("发送失败", continuation);
            if (emit == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return emit;
            }
        } else {
            int i = this.targetId;
            NameValuePair nameValuePair = this.user;
            // The Comment takes the emitted number first, then targetId, the user pair's value and
            // name, TimeFormatter.now(), the content, zero fillers and an empty list.
            Comment comment = new Comment(intValue, 0, i, nameValuePair.value, nameValuePair.name, TimeFormatter.now(), this.content, 0, 0L, EmptyList.INSTANCE);
            Collection collection = (Collection) RequestRunner.execute(comment);
            // Example: retryState [A] and execute yielding [N] leave retryState [A, N].
            commentViewModel.retryState.setValue(CollectionsKt.plus((Iterable) commentViewModel.retryState.getValue(), collection));
            // With a non-null commentLoader yielding [L], refreshState becomes [A, N, L]; with
            // null it is just [A, N].
            Comment comment2 = commentViewModel.commentLoader;
            if (comment2 != null) {
                Collection collection2 = (Collection) RequestRunner.execute(comment2);
                obj2 = CollectionsKt.plus((Iterable) commentViewModel.retryState.getValue(), collection2);
            } else {
                obj2 = commentViewModel.retryState.getValue();
            }
            commentViewModel.refreshState.setValue((java.util.List) obj2);
            this.onSent.invoke();
            Object emit2 = commentViewModel.eventChannel.emit("发送成功", continuation);
            if (emit2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return emit2;
            }
        }
        return unit;
    }
}
