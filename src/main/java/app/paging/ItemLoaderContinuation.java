/*
 * Continuation handed to ContentPagingSource.load: it wraps the caller's continuation, and each
 * resume records the value in lastValue, flags stateBits and calls load again with this object and
 * null params.
 */
package app.paging;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import androidx.paging.PagingSource;

public final class ItemLoaderContinuation extends ContinuationImpl {

    public final ContentPagingSource loader;

    public ContentPagingSource owner;

    public PagingSource.LoadParams result;

    public List items;

    public long offset;

    public int count;

    public int index;

    public Object lastValue;

    public int stateBits;

    public ItemLoaderContinuation(ContentPagingSource loader, Continuation continuation) {
        super(continuation);
        this.loader = loader;
    }

    @Override
    public Object invokeSuspend(Object value) {
        this.lastValue = value;
        // Integer.MIN_VALUE has only the sign bit set, so the other bits of stateBits are kept as
        // they are.
        stateBits |= Integer.MIN_VALUE;
        return loader.load(null, this);
    }
}
