package top.calmetra.network.model;

import T5.c_2;

public final class HttpInfoSerializerProvider {
    /**
     * Returns the single shared HttpInfo.$serializer instance; no new serializer is made per call.
     */
    public final c_2 serializer() {
        return HttpInfo.$serializer.INSTANCE;
    }
}
