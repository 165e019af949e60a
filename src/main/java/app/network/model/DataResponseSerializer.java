/*
 * Reads and writes DataResponse for one payload serializer chosen per instance, so each instance
 * carries its own descriptor rather than a shared static one. Decoding takes element indices from
 * the composite until -1, fills a local for each, and records each index as a bit in seen. The
 * DataResponse constructor then checks that all three bits are set. Encoding writes the three
 * elements in index order.
 */
package app.network.model;

public final class DataResponseSerializer implements W5.F_2 {
    public final T5.c_2 dataSerializer;
    public final W5.i0_2 descriptor;

    public DataResponseSerializer(T5.c_2 dataSerializer) {
        // Element names are registered in the order that defines indices 0, 1 and 2 used by c and
        // b below; reordering these calls changes which field each index reads and writes.
        W5.i0_2 serialDescriptor = new W5.i0_2("top.calmetra.network.model.DataResponse", this, 3);
        serialDescriptor.k("code", false);
        serialDescriptor.k("msg", false);
        serialDescriptor.k("data", false);
        this.descriptor = serialDescriptor;
        this.dataSerializer = dataSerializer;
    }

    // Descriptor of the serialized form
    @Override
    public final U5.g_2 a() {
        return this.descriptor;
    }

    // Serializers of the elements, in field order
    @Override
    public final T5.c_2[] e() {
        return new T5.c_2[]{W5.M_2.a, W5.u0_2.a, this.dataSerializer};
    }

    // Serializers of the type parameters
    @Override
    public final T5.c_2[] d() {
        return new T5.c_2[]{this.dataSerializer};
    }

    // Reads a DataResponse, tracking which fields were seen
    @Override
    public final Object c(V5.c_2 decoder) {
        W5.i0_2 desc = this.descriptor;
        V5.a_2 composite = decoder.c(desc);
        composite.Q();
        int seen = 0;
        boolean running = true;
        Object data = null;
        String msg = null;
        int code = 0;
        while (running) {
            int index = composite.H(desc);
            if (index == -1) {
                running = false;
            } else if (index == 0) {
                code = composite.v(desc, 0);
                seen |= 1;
            } else if (index == 1) {
                msg = composite.n(desc, 1);
                seen |= 2;
            } else if (index == 2) {
                // If data arrives twice, the later read replaces it and seen keeps bit 4 either
                // way.
                data = composite.M(desc, 2, this.dataSerializer, data);
                seen |= 4;
            } else {
                // Any index beyond 2 aborts decoding with UnknownFieldException.
                throw new kotlinx.serialization.UnknownFieldException(index);
            }
        }
        composite.b(desc);
        return new DataResponse<>(seen, code, msg, data);
    }

    // Writes a DataResponse
    @Override
    public final void b(V5.d_2 encoder, Object value) {
        DataResponse<Object> dataResponse = (DataResponse) value;
        W5.i0_2 desc = this.descriptor;
        V5.b_2 composite = encoder.c(desc);
        composite.j(0, dataResponse.code, desc);
        composite.R(desc, 1, dataResponse.msg);
        composite.L(desc, 2, this.dataSerializer, dataResponse.data);
        composite.b(desc);
    }
}
