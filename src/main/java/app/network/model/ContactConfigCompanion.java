/*
 * Returns the shared ContactConfigSerializer.INSTANCE as the serializer for ContactConfig.
 */
package app.network.model;

public final class ContactConfigCompanion {
    public final T5.c_2 serializer() {
        return ContactConfigSerializer.INSTANCE;
    }
}
