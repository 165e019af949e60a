package I1;

import android.content.Context;

import coil.Coil;

/** Hands on to coil.Coil under the shrunk name the code uses: a = imageLoader. */
public final class a_2 {
    private a_2() {
    }

    public static o_2 a(Context context) {
        return new o_2(Coil.imageLoader(context));
    }
}
