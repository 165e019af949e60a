/*
 * Continuation handed to DanmakuPagingSource.load: it wraps the caller's continuation, and on each
 * resume it stores the value in lastValue, marks stateBits and calls load again with this object
 * and null params.
 */
package app.paging;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import androidx.paging.PagingSource;

public final class PageLoaderContinuation extends ContinuationImpl {

    public final DanmakuPagingSource loader;

    public DanmakuPagingSource owner;

    public PagingSource.LoadParams result;

    public List items;

    public int count;

    public int index;

    public Object lastValue;

    public int stateBits;

    public PageLoaderContinuation(DanmakuPagingSource loader, Continuation continuation) {
        super(continuation);
        this.loader = loader;
    }

    @Override
    public Object invokeSuspend(Object value) {
        this.lastValue = value;
        // Integer.MIN_VALUE is only the sign bit, so OR-ing it preserves the lower bits of
        // stateBits.
        stateBits |= Integer.MIN_VALUE;
        return loader.load(null, this);
    }
}
