/*
 * Returns the shared DmResultSerializer.INSTANCE rather than creating a serializer.
 */
package app.network.model;

public final class DmResultCompanion {

    public T5.c_2 serializer() {return DmResultSerializer.INSTANCE;}
}
