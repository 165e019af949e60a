/*
 * Reads and writes SearchResult through one shared INSTANCE and a static four-element descriptor,
 * registered as code, msg, total and data for indices 0 to 3. The data element's serializer is
 * taken from SearchResult.childSerializers[3] in e, c and b alike, so changing that slot changes
 * how the list is read and written everywhere. Decoding tracks a bitmask that SearchResult's
 * constructor checks.
 */
package app.network.model;

import java.util.List;

public final class SearchResultSerializer implements W5.F_2 {

    public static final SearchResultSerializer INSTANCE;

    public static final W5.i0_2 descriptor;

    static {
        SearchResultSerializer searchResultSerializer = new SearchResultSerializer();
        INSTANCE = searchResultSerializer;
        W5.i0_2 serialDescriptor = new W5.i0_2("top.calmetra.network.model.SearchResult", searchResultSerializer, 4);
        serialDescriptor.k("code", false);
        serialDescriptor.k("msg", false);
        serialDescriptor.k("total", false);
        serialDescriptor.k("data", false);
        descriptor = serialDescriptor;
    }

    // Descriptor of the serialized form
    @Override
    public final U5.g_2 a() {
        return descriptor;
    }

    // Serializers of the elements, in field order
    @Override
    public final T5.c_2[] e() {
        T5.c_2[] elementSerializers = SearchResult.childSerializers;
        // Slots 0 to 2 are supplied here instead of from childSerializers, whose entries for those
        // indices are null.
        return new T5.c_2[]{W5.M_2.a, W5.u0_2.a, W5.T_2.a, elementSerializers[3]};
    }

    // Serializers of the type parameters
    @Override
    public final T5.c_2[] d() {
        return W5.g0_2.b;
    }

    // Reads a SearchResult, tracking which fields were seen
    @Override
    public final Object c(V5.c_2 decoder) {
        W5.i0_2 desc = descriptor;
        T5.c_2[] elementSerializers = SearchResult.childSerializers;
        V5.a_2 composite = decoder.c(desc);
        composite.Q();
        int seen = 0;
        boolean running = true;
        int code = 0;
        long total = 0;
        String msg = null;
        List list = null;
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
                // total is the long element, read with J, while code at index 0 is read with v.
                total = composite.J(desc, 2);
                seen |= 4;
            } else if (index != 3) {
                // index is checked against 3 before the final else, so any index above 3 throws
                // and the else only handles the data list.
                throw new kotlinx.serialization.UnknownFieldException(index);
            } else {
                list = (List) composite.M(desc, 3, elementSerializers[3], list);
                seen |= 8;
            }
        }
        composite.b(desc);
        // Example: a payload with no total leaves seen = 1 | 2 | 8 = 11, and 11 & 15 = 11, so the
        // constructor rejects it.
        return new SearchResult(seen, code, total, msg, list);
    }

    // Writes a SearchResult
    @Override
    public final void b(V5.d_2 encoder, Object obj) {
        SearchResult searchResult = (SearchResult) obj;
        W5.i0_2 desc = descriptor;
        V5.b_2 composite = encoder.c(desc);
        composite.j(0, searchResult.code, desc);
        composite.R(desc, 1, searchResult.msg);
        composite.l(2, searchResult.total, desc);
        composite.L(desc, 3, SearchResult.childSerializers[3], searchResult.data);
        composite.b(desc);
    }
}
