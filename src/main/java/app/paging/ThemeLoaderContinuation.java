/*
 * Continuation handed to SearchPagingSource.load: it wraps the caller's continuation, and on
 * resume it stores the passed value in lastValue, marks stateBits and calls load again with this
 * object and null params.
 */
package app.paging;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import androidx.paging.PagingSource;

public final class ThemeLoaderContinuation extends ContinuationImpl {

    public final SearchPagingSource loader;

    public SearchPagingSource owner;

    public PagingSource.LoadParams result;

    public List items;

    public long offset;

    public int count;

    public int index;

    public Object lastValue;

    public int stateBits;

    public ThemeLoaderContinuation(SearchPagingSource loader, Continuation continuation) {
        super(continuation);
        this.loader = loader;
    }

    @Override
    public Object invokeSuspend(Object value) {
        this.lastValue = value;
        // Integer.MIN_VALUE sets just the sign bit, so OR-ing it keeps the lower bits of stateBits
        // intact.
        stateBits |= Integer.MIN_VALUE;
        return loader.load(null, this);
    }
}
