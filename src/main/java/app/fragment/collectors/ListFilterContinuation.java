package app.fragment.collectors;

/**
 * Suspension frame of {@link ListFilterCollector#collectNewItems}; the sign bit of {@code label} marks a resumed call.
 */
public final class ListFilterContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public final ListFilterCollector target;
    public int label;
    /**
     * Kept across the suspension point for collectNewItems.
     */
    public Object state;
    public ListFilterCollector owner;

    public ListFilterContinuation(ListFilterCollector listFilterCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.target = listFilterCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit lets collectNewItems tell a resume of this frame from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.target.collectNewItems(null, this);
    }
}
