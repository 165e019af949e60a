/*
 * Continuation handed to FilterPagingSource.load: it wraps the caller's continuation, and each
 * resume stores the value in lastValue, marks stateBits and calls load again with this object and
 * null params.
 */
package app.paging;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import androidx.paging.PagingSource;

public final class CardLoaderContinuation extends ContinuationImpl {

    public final FilterPagingSource loader;

    public FilterPagingSource owner;

    public PagingSource.LoadParams result;

    public List items;

    public long timestamp;

    public int index;

    public Object lastValue;

    public int stateBits;

    public CardLoaderContinuation(FilterPagingSource loader, Continuation continuation) {
        super(continuation);
        this.loader = loader;
    }

    @Override
    public Object invokeSuspend(Object value) {
        this.lastValue = value;
        // Integer.MIN_VALUE is only the sign bit, so OR-ing it leaves the lower bits of stateBits
        // unchanged.
        stateBits |= Integer.MIN_VALUE;
        return loader.load(null, this);
    }
}
