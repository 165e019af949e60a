package G0;

import android.view.View;

import androidx.paging.CachedPagingDataKt;
import androidx.paging.PagingData;
import androidx.viewbinding.ViewBindings;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

/**
 * Static functions that the shrinker merged under one name; W hands on to
 * androidx.viewbinding.ViewBindings.findChildViewById, H to androidx.paging's cachedIn (its
 * result held as Cached, whose b is the cached flow that collectors read).
 */
public final class f_2 {
    private f_2() {
    }

    public static <T extends View> T W(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T> Cached<T> H(Flow<PagingData<T>> flow, CoroutineScope scope) {
        return new Cached<>(CachedPagingDataKt.cachedIn(flow, scope));
    }

    /** The flow that cachedIn returns, shared in the scope it was given. */
    public static final class Cached<T> {
        public final Flow<PagingData<T>> b;

        Cached(Flow<PagingData<T>> flow) {
            this.b = flow;
        }
    }
}
