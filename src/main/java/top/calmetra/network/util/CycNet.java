/*
 * Loads the native cycnet library when the class initializes, then offers putExtra on a Ktor
 * request builder and getStr by integer key.
 */
package top.calmetra.network.util;

import androidx.annotation.Keep;

import dalvik.annotation.optimization.FastNative;

import io.ktor.client.request.HttpRequestBuilder;

public final class CycNet {
    @Keep
    public static final native void putExtra(HttpRequestBuilder httpRequestBuilder);

    @Keep
    @FastNative
    public static final native String getStr(int key);

    static {
        System.loadLibrary("cycnet");
    }
}
