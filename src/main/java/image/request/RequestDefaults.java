/*
 * Immutable bundle of fifteen request settings: four coroutine dispatchers, a precision, a memory
 * policy, a bitmap config, two flags, three drawables and three cache policies. The constructor
 * stores its arguments in order, a through o, without checks, and equals and hashCode both cover
 * all fifteen fields, so equal instances hash alike.
 */
package image.request;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;
import render.Precision;
import size.MemoryPolicy;
import util.ErrorsKt;

public final class RequestDefaults {
    public final CoroutineDispatcher a;
    public final CoroutineDispatcher b;
    public final CoroutineDispatcher c;
    public final CoroutineDispatcher d;
    public final Precision e;
    public final MemoryPolicy f;
    public final Bitmap.Config g;
    public final boolean h;
    public final boolean i;
    public final Drawable j;
    public final Drawable k;
    public final Drawable l;
    public final CachePolicy m;
    public final CachePolicy n;
    public final CachePolicy o;

    /**
     * Only j, k and l may be null without breaking hashCode; every other object field is
     * dereferenced there.
     */
    public RequestDefaults(CoroutineDispatcher dispatcher, CoroutineDispatcher dispatcher2, CoroutineDispatcher dispatcher3, CoroutineDispatcher dispatcher4, Precision precision, MemoryPolicy memoryPolicy, Bitmap.Config config, boolean z, boolean z2, Drawable drawable, Drawable drawable2, Drawable drawable3, CachePolicy cachePolicy, CachePolicy cachePolicy2, CachePolicy cachePolicy3) {
        this.a = dispatcher;
        this.b = dispatcher2;
        this.c = dispatcher3;
        this.d = dispatcher4;
        this.e = precision;
        this.f = memoryPolicy;
        this.g = config;
        this.h = z;
        this.i = z2;
        this.j = drawable;
        this.k = drawable2;
        this.l = drawable3;
        this.m = cachePolicy;
        this.n = cachePolicy2;
        this.o = cachePolicy3;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RequestDefaults)) {
            return false;
        }
        RequestDefaults requestDefaults = (RequestDefaults) obj;
        // f, g, m, n and o are compared by reference with ==; the rest go through
        // Intrinsics.areEqual, which also counts two nulls as equal.
        return Intrinsics.areEqual(this.a, requestDefaults.a) && Intrinsics.areEqual(this.b, requestDefaults.b) && Intrinsics.areEqual(this.c, requestDefaults.c) && Intrinsics.areEqual(this.d, requestDefaults.d) && Intrinsics.areEqual(this.e, requestDefaults.e) && this.f == requestDefaults.f && this.g == requestDefaults.g && this.h == requestDefaults.h && this.i == requestDefaults.i && Intrinsics.areEqual(this.j, requestDefaults.j) && Intrinsics.areEqual(this.k, requestDefaults.k) && Intrinsics.areEqual(this.l, requestDefaults.l) && this.m == requestDefaults.m && this.n == requestDefaults.n && this.o == requestDefaults.o;
    }

    public int hashCode() {
        // Chains a through g with the multiplier 31, then passes h and then i through
        // ErrorsKt.combineHash along with the running value and 31.
        int hashCode = ErrorsKt.combineHash(this.i, ErrorsKt.combineHash(this.h, (((((((((((((this.a.hashCode() * 31) + this.b.hashCode()) * 31) + this.c.hashCode()) * 31) + this.d.hashCode()) * 31) + this.e.hashCode()) * 31) + this.f.hashCode()) * 31) + this.g.hashCode()) * 31), 31), 31);
        // A null drawable adds 0; with j, k and l all null the result reduces to H * 31^5 + m *
        // 31^2 + n * 31 + o, H being the value above, wrapping on int overflow.
        return ((((((((((hashCode + (this.j != null ? this.j.hashCode() : 0)) * 31) + (this.k != null ? this.k.hashCode() : 0)) * 31) + (this.l != null ? this.l.hashCode() : 0)) * 31) + this.m.hashCode()) * 31) + this.n.hashCode()) * 31) + this.o.hashCode();
    }
}
