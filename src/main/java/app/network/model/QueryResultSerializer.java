/*
 * Converts QueryResult to and from four indexed fields: code, msg, total and data, with one static
 * descriptor for both directions. The data list goes through slot 3 of
 * QueryResult.childSerializers when encoding, when decoding and in e(), so changing that slot
 * changes all three. Decoding gathers fields as the input reports them, sets one bit per field and
 * leaves the completeness check to the QueryResult constructor.
 */
package app.network.model;

import java.util.List;

/**
 * Serializer for {@link QueryResult}.
 */
public final class QueryResultSerializer implements W5.F_2 {
    /**
     * Declared before the static block so that INSTANCE is set when the descriptor is built from
     * it.
     */
    public static final QueryResultSerializer INSTANCE = new QueryResultSerializer();
    public static final W5.i0_2 descriptor;

    static {
        W5.i0_2 serialDesc = new W5.i0_2("top.calmetra.network.model.QueryResult", INSTANCE, 4);
        serialDesc.k("code", false);
        serialDesc.k("msg", false);
        serialDesc.k("total", false);
        serialDesc.k("data", false);
        descriptor = serialDesc;
    }

    @Override
    public final U5.g_2 a() {
        return descriptor;
    }

    @Override
    public final void b(V5.d_2 encoder, Object o) {
        QueryResult value = (QueryResult) o;
        W5.i0_2 serialDesc = descriptor;
        V5.b_2 output = encoder.c(serialDesc);
        output.j(0, value.code, serialDesc);
        output.R(serialDesc, 1, value.msg);
        output.l(2, value.total, serialDesc);
        // total (index 2) is written before data (index 3), following descriptor order.
        output.L(serialDesc, 3, QueryResult.childSerializers[3], value.data);
        output.b(serialDesc);
    }

    @Override
    public final Object c(V5.c_2 decoder) {
        W5.i0_2 serialDesc = descriptor;
        V5.a_2 input = decoder.c(serialDesc);
        // Read once before the loop, so every data read uses the same slot-3 serializer.
        T5.c_2[] childSerializers = QueryResult.childSerializers;
        input.Q();
        boolean done = false;
        int bitMask = 0;
        int sparseCode = 0;
        String sparseMsg = null;
        List sparseData = null;
        long sparseTotal = 0L;
        while (!done) {
            int index = input.H(serialDesc);
            switch (index) {
                case -1:
                    done = true;
                    break;
                case 0:
                    sparseCode = input.v(serialDesc, 0);
                    bitMask |= 1;
                    break;
                case 1:
                    sparseMsg = input.n(serialDesc, 1);
                    bitMask |= 2;
                    break;
                case 2:
                    sparseTotal = input.J(serialDesc, 2);
                    bitMask |= 4;
                    break;
                case 3:
                    // The earlier sparseData, which is null on the first read, is passed in
                    // together with the slot-3 serializer.
                    sparseData = (List) input.M(serialDesc, 3, childSerializers[3], sparseData);
                    bitMask |= 8;
                    break;
                default:
                    // An index outside 0 to 3 stops decoding with UnknownFieldException.
                    throw new kotlinx.serialization.UnknownFieldException(index);
            }
        }
        input.b(serialDesc);
        // The constructor takes code, total, msg, data. Full input yields bitMask 15, while a
        // missing total leaves 11.
        return new QueryResult(bitMask, sparseCode, sparseTotal, sparseMsg, sparseData);
    }

    @Override
    public final T5.c_2[] e() {
        T5.c_2[] childSerializers = QueryResult.childSerializers;
        // Entries follow index order: int, string, long, then the shared list serializer from slot
        // 3.
        return new T5.c_2[]{W5.M_2.a, W5.u0_2.a, W5.T_2.a, childSerializers[3]};
    }

    @Override
    public final T5.c_2[] d() {
        return W5.g0_2.b;
    }
}
