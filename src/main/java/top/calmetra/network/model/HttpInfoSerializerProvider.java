/*
 * Returns the kotlinx.serialization serializer from HttpInfo's companion object.
 */
package top.calmetra.network.model;

import T5.c_2;

public final class HttpInfoSerializerProvider {
    public final kotlinx.serialization.KSerializer serializer() {
        return HttpInfo.Companion.serializer();
    }
}
