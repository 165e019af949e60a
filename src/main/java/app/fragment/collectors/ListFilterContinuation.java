package app.fragment.collectors;

/**
 * Suspension frame of {@link ListFilterCollector#collectNewItems}; the sign bit of {@code label} marks a resumed call.
 */
public final class ListFilterContinuation extends q5.c_2 {
    public Object result;
    public final ListFilterCollector target;
    public int label;
    /**
     * Kept across the suspension point for collectNewItems.
     */
    public Object state;
    public ListFilterCollector owner;

    public ListFilterContinuation(ListFilterCollector listFilterCollector, o5.e_2 continuation) {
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
