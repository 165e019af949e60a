/*
 * Writes each emitted value into CommentPlayerViewModel state according to mode, without
 * suspending; emit always returns Unit.
 */
package app.comment2;

import app.fragment.collectors.Success;
import app.model2.CommentData;
import androidx.paging.PagingData;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Mode 0 publishes the comment count into danmuFlow. Any other mode forwards the PagingData
 * unchanged into loginState.
 */
public final class PagingEventCollector implements FlowCollector {
    public final int mode;
    public final CommentPlayerViewModel viewModel;

    public PagingEventCollector(CommentPlayerViewModel commentPlayerViewModel, int i) {
        this.mode = i;
        this.viewModel = commentPlayerViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int i = this.mode;
        CommentPlayerViewModel commentPlayerViewModel = this.viewModel;
        switch (i) {
            case 0:
                CommentData commentData = (CommentData) obj;
                // Example: a CommentData whose data holds 12 entries sets danmuFlow to
                // Success(12), the count boxed as an Integer.
                commentPlayerViewModel.danmuFlow.setValue(new Success(new Integer(commentData.data.size())));
                return unit;
            default:
                // Only the cast is checked; a value that is not PagingData throws
                // ClassCastException.
                commentPlayerViewModel.loginState.setValue((PagingData) obj);
                return unit;
        }
    }
}
