/*
 * Returns the shared DmInfoSerializer.INSTANCE as the serializer for DmInfo.
 */
package app.network.model;

public final class DmInfoCompanion {
    public final T5.c_2 serializer() {
        return DmInfoSerializer.INSTANCE;
    }
}
