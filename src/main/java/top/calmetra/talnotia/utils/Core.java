/*
 * Loads native library app at class init; exposes one native string getter.
 */
package top.calmetra.talnotia.utils;

import androidx.annotation.Keep;

public final class Core {
    static {
        System.loadLibrary("app");
    }

    @Keep
    public static final native String getNativeString();
}
