/*
 * Lookup table indexed by Proxy.Type ordinal for switch statements: DIRECT maps to case 1, every
 * other type stays 0, and a missing constant is skipped.
 */
package app.net.proxy;

import java.net.Proxy;

public abstract /* synthetic */ class ProxyTypeSwitchMap {
    public static final int[] $SwitchMap$java$net$Proxy$Type;

    static {
        int[] mapping = new int[Proxy.Type.values().length];
        try {
            mapping[Proxy.Type.DIRECT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // constant not present at runtime; leave unmapped
        }
        $SwitchMap$java$net$Proxy$Type = mapping;
    }
}
