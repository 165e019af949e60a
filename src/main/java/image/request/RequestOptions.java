/*
 * Immutable set of fifteen optional request settings: a lifecycle, a size resolver, a scale, four
 * coroutine dispatchers, a precision, a memory policy, a bitmap config, two Boolean flags and
 * three cache policies. Any field may be null, the two flags included since they are boxed
 * Boolean, so equals and hashCode accept nulls throughout.
 */
package image.request;

import android.graphics.Bitmap;
import androidx.lifecycle.Lifecycle;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;
import render.Precision;
import size.MemoryPolicy;
import size.Scale;
import size.SizeResolver;

public final class RequestOptions {
    public final Lifecycle a;
    public final SizeResolver b;
    public final Scale c;
    public final CoroutineDispatcher d;
    public final CoroutineDispatcher e;
    public final CoroutineDispatcher f;
    public final CoroutineDispatcher g;
    public final Precision h;
    public final MemoryPolicy i;
    public final Bitmap.Config j;
    public final Boolean k;
    public final Boolean l;
    public final CachePolicy m;
    public final CachePolicy n;
    public final CachePolicy o;

    /**
     * Stores the arguments in order, a through o, without checks.
     */
    public RequestOptions(Lifecycle lifecycle, SizeResolver sizeResolver, Scale scale, CoroutineDispatcher dispatcher, CoroutineDispatcher dispatcher2, CoroutineDispatcher dispatcher3, CoroutineDispatcher dispatcher4, Precision precision, MemoryPolicy memoryPolicy, Bitmap.Config config, Boolean bool, Boolean bool2, CachePolicy cachePolicy, CachePolicy cachePolicy2, CachePolicy cachePolicy3) {
        this.a = lifecycle;
        this.b = sizeResolver;
        this.c = scale;
        this.d = dispatcher;
        this.e = dispatcher2;
        this.f = dispatcher3;
        this.g = dispatcher4;
        this.h = precision;
        this.i = memoryPolicy;
        this.j = config;
        this.k = bool;
        this.l = bool2;
        this.m = cachePolicy;
        this.n = cachePolicy2;
        this.o = cachePolicy3;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RequestOptions)) {
            return false;
        }
        RequestOptions requestOptions = (RequestOptions) obj;
        // c, i, j, m, n and o are compared by reference with ==, which also makes two nulls equal;
        // the rest go through Intrinsics.areEqual.
        return Intrinsics.areEqual(this.a, requestOptions.a) && Intrinsics.areEqual(this.b, requestOptions.b) && this.c == requestOptions.c && Intrinsics.areEqual(this.d, requestOptions.d) && Intrinsics.areEqual(this.e, requestOptions.e) && Intrinsics.areEqual(this.f, requestOptions.f) && Intrinsics.areEqual(this.g, requestOptions.g) && Intrinsics.areEqual(this.h, requestOptions.h) && this.i == requestOptions.i && this.j == requestOptions.j && Intrinsics.areEqual(this.k, requestOptions.k) && Intrinsics.areEqual(this.l, requestOptions.l) && this.m == requestOptions.m && this.n == requestOptions.n && this.o == requestOptions.o;
    }

    public int hashCode() {
        // Each null field adds 0 to the chain, so an instance with every field null hashes to 0;
        // with only a set the hash is a.hashCode() * 31^14, wrapping on int overflow.
        int hashCode = ((((((((((((((((((((((((((((this.a == null ? 0 : this.a.hashCode()) * 31) + (this.b == null ? 0 : this.b.hashCode())) * 31) + (this.c == null ? 0 : this.c.hashCode())) * 31) + (this.d == null ? 0 : this.d.hashCode())) * 31) + (this.e == null ? 0 : this.e.hashCode())) * 31) + (this.f == null ? 0 : this.f.hashCode())) * 31) + (this.g == null ? 0 : this.g.hashCode())) * 31) + (this.h == null ? 0 : this.h.hashCode())) * 31) + (this.i == null ? 0 : this.i.hashCode())) * 31) + (this.j == null ? 0 : this.j.hashCode())) * 31) + (this.k == null ? 0 : this.k.hashCode())) * 31) + (this.l == null ? 0 : this.l.hashCode())) * 31) + (this.m == null ? 0 : this.m.hashCode())) * 31) + (this.n == null ? 0 : this.n.hashCode())) * 31);
        // o is added last with no multiplier, e.g. only o set gives exactly o.hashCode().
        return hashCode + (this.o != null ? this.o.hashCode() : 0);
    }
}
