/*
 * Converts DmResult to and from an encoder's field stream, using one descriptor with four required
 * keys built at class load. b writes every field in index order. c reads index-tagged fields in
 * any order, records each one in a bitmask and hands that mask to DmResult's constructor, which
 * rejects incomplete input.
 */
package app.network.model;

import java.util.List;

public final class DmResultSerializer implements W5.F_2 {
    public static final DmResultSerializer INSTANCE;
    public static final W5.i0_2 descriptor;
    public DmResultSerializer() {

    }

    @Override
    public U5.g_2 a() {
        return descriptor;
    }

    @Override
    public void b(V5.d_2 encoder, Object value) {
        DmResult self = (DmResult) value;
        W5.i0_2 desc = descriptor;
        V5.b_2 output = encoder.c(desc);
        // Indices 0 to 3 here must match the order of the k calls in the static block and the
        // cases in c.
        output.j(0, self.code, desc);
        output.R(desc, 1, self.msg);
        output.l(2, self.total, desc);
        output.L(desc, 3, DmResult.childSerializers[3], self.data);
        output.b(desc);
    }

    @Override
    public Object c(V5.c_2 decoder) {
        W5.i0_2 serialDescriptor = descriptor;
        V5.a_2 input = decoder.c(serialDescriptor);
        T5.c_2[] childSerializers = DmResult.childSerializers;
        input.Q();
        // One bit per field read: 1 code, 2 msg, 4 total, 8 data. Fields never seen keep these
        // zero or null defaults.
        int seen = 0;
        int code = 0;
        long total = 0;
        String msg = null;
        List data = null;
        boolean s = true;
        while (s) {
            int index = input.H(serialDescriptor);
            switch (index) {
                // -1 ends the loop. Any index above 3 throws, so input with extra fields fails
                // rather than being skipped.
                case -1:
                    s = false;
                    break;
                case 0:
                    code = input.v(serialDescriptor, 0);
                    seen |= 1;
                    break;
                case 1:
                    msg = input.n(serialDescriptor, 1);
                    seen |= 2;
                    break;
                case 2:
                    total = input.J(serialDescriptor, 2);
                    seen |= 4;
                    break;
                case 3:
                    // The current data is passed back in, so a repeated key hands the earlier list
                    // to M instead of null.
                    data = (List) input.M(serialDescriptor, 3, childSerializers[3], data);
                    seen |= 8;
                    break;
                default:
                    throw new kotlinx.serialization.UnknownFieldException(index);
            }
        }
        input.b(serialDescriptor);
        // The mask, not null checks, decides completeness, because DmResult's constructor demands
        // all four bits.
        return new DmResult(seen, code, total, msg, data);
    }

    @Override
    public T5.c_2[] d() {
        return W5.g0_2.b;
    }

    @Override
    public T5.c_2[] e() {
        // A new array is built per call, with slots following the field types: W5.M_2.a for the
        // int code, W5.u0_2.a for msg, W5.T_2.a for the long total. Data's entry is shared with
        // DmResult.childSerializers.
        T5.c_2[] childSerializers = new T5.c_2[4];
        childSerializers[0] = W5.M_2.a;
        W5.u0_2 stringSerializer = W5.u0_2.a;
        childSerializers[1] = stringSerializer;
        childSerializers[2] = W5.T_2.a;
        childSerializers[3] = DmResult.childSerializers[3];
        return childSerializers;
    }

    static {
        // INSTANCE is assigned before the descriptor is built, and the descriptor receives this
        // same instance with a count of four.
        DmResultSerializer serializer = new DmResultSerializer();
        INSTANCE = serializer;
        W5.i0_2 desc = new W5.i0_2("top.calmetra.network.model.DmResult", serializer, 4);
        desc.k("code", false);
        desc.k("msg", false);
        desc.k("total", false);
        desc.k("data", false);
        descriptor = desc;
    }
}
