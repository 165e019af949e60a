package app.jni;

/**
 * Entry point implemented in native code.
 */
public abstract class NativeBridge {

    /**
     * The native library that provides this symbol must be loaded first; otherwise the call throws
     * UnsatisfiedLinkError.
     */
    public static final native void M7xB0tc0(String s, long[] array, int flags);
}
