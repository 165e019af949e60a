/*
 * Continuation handed to QueryPagingSource.load: it wraps the caller's continuation, and every
 * resume keeps the value in lastValue, marks stateBits and re-enters load with this object and
 * null params.
 */
package app.paging;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import androidx.paging.PagingSource;

public final class StateLoaderContinuation extends ContinuationImpl {

    public final QueryPagingSource loader;

    public QueryPagingSource owner;

    public PagingSource.LoadParams result;

    public List items;

    public long timestamp;

    public int index;

    public Object lastValue;

    public int stateBits;

    public StateLoaderContinuation(QueryPagingSource loader, Continuation continuation) {
        super(continuation);
        this.loader = loader;
    }

    @Override
    public Object invokeSuspend(Object value) {
        this.lastValue = value;
        // OR-ing Integer.MIN_VALUE touches only the sign bit, so the rest of stateBits is left
        // unchanged.
        stateBits |= Integer.MIN_VALUE;
        return loader.load(null, this);
    }
}
