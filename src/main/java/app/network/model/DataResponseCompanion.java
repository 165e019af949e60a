/*
 * Builds a fresh DataResponseSerializer on each call, wrapping the payload serializer in T5.c_2.Of
 * unless it is already a T5.c_2.
 */
package app.network.model;

public final class DataResponseCompanion {
    public final <T> T5.c_2 serializer(kotlinx.serialization.KSerializer typeSerial0) {
        return new DataResponseSerializer(typeSerial0 instanceof T5.c_2 ? (T5.c_2) typeSerial0 : new T5.c_2.Of(typeSerial0));
    }
}
