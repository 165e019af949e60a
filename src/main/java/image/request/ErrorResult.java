/*
 * Value object holding a drawable, the request and a Throwable, equal only when all three fields
 * are equal.
 */
package image.request;

import android.graphics.drawable.Drawable;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorResult extends AppComponent {
    public final Drawable a;
    public final ImageRequest b;
    public final Throwable c;

    public ErrorResult(Drawable drawable, ImageRequest imageRequest, Throwable th) {
        this.a = drawable;
        this.b = imageRequest;
        this.c = th;
    }

    @Override
    public Drawable getDrawable() {
        return this.a;
    }

    @Override
    public ImageRequest getRequest() {
        return this.b;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorResult)) {
            return false;
        }
        ErrorResult errorResult = (ErrorResult) obj;
        return Intrinsics.areEqual(this.a, errorResult.a) && Intrinsics.areEqual(this.b, errorResult.b) && Intrinsics.areEqual(this.c, errorResult.c);
    }

    public int hashCode() {
        // A null a contributes 0, e.g. null a gives 31 * b.hashCode() + c.hashCode(), wrapping on
        // int overflow; b and c must be non-null or hashCode throws NullPointerException.
        return ((((this.a == null ? 0 : this.a.hashCode()) * 31) + this.b.hashCode()) * 31) + this.c.hashCode();
    }
}
