/*
 * Abstract BaseCompat subclass adding one constant, DEFAULT_FLAGS, which a static initializer sets
 * to zero.
 */
package app.dispatch;

import compat.BaseCompat;

public abstract class BaseActionCompat extends BaseCompat {

    static {
        DEFAULT_FLAGS = 0;
    }

    public static final int DEFAULT_FLAGS;
}
