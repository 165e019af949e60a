package W5;

/**
 * Stands for kotlinx.serialization.internal.PluginHelperInterfacesKt (the shrunk name the code
 * uses): b = EMPTY_SERIALIZER_ARRAY, typed as the code's serializer interface.
 */
public final class g0_2 {
    public static final T5.c_2[] b = new T5.c_2[0];

    private g0_2() {
    }
}
