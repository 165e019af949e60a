/*
 * Encodes and decodes HistoryResult through a four-key descriptor (code, msg, total, data) built
 * once at class load. b writes each field in index order, using slot 3 of
 * HistoryResult.childSerializers for the data list. c reads indexed fields in any order, marks
 * each in a bitmask and passes the mask with the values to HistoryResult's constructor. Its layout
 * matches DmResultSerializer field for field.
 */
package app.network.model;

import java.util.List;

public final class HistoryResultSerializer implements W5.F_2 {
    public static final HistoryResultSerializer INSTANCE;
    public static final W5.i0_2 descriptor;

    public HistoryResultSerializer() {

    }


    @Override
    public U5.g_2 a() {
        return descriptor;
    }

    @Override
    public void b( V5.d_2 encoder,  Object value) {
        HistoryResult self = (HistoryResult) value;
        W5.i0_2 serialdesc = descriptor;
        V5.b_2 output = encoder.c(serialdesc);
        // Indices 0 to 3 here line up with the k calls in the static block and with c's switch
        // cases.
        output.j(0, self.code, serialdesc);
        output.R(serialdesc, 1, self.msg);
        output.l(2, self.total, serialdesc);
        output.L(serialdesc, 3, HistoryResult.childSerializers[3], self.data);
        output.b(serialdesc);
    }


    @Override
    public Object c(V5.c_2 decoder) {
        W5.i0_2 serialDesc = descriptor;
        T5.c_2[] childSerializers = HistoryResult.childSerializers;
        V5.a_2 input = decoder.c(serialDesc);
        input.Q();
        // Mask bits 1, 2, 4 and 8 record code, msg, total and data. Absent fields keep 0 or null
        // and leave their bit unset.
        int seen = 0;
        int code = 0;
        long total = 0L;
        String msg = null;
        List data = null;
        boolean s = true;

        while (s) {
            int index = input.H(serialDesc);
            switch (index) {
                // -1 ends the loop; an index above 3 throws UnknownFieldException instead of being
                // ignored.
                case -1:
                    s = false;
                    break;
                case 0:
                    code = input.v(serialDesc, 0);
                    seen |= 1;
                    break;
                case 1:
                    msg = input.n(serialDesc, 1);
                    seen |= 2;
                    break;
                case 2:
                    total = input.J(serialDesc, 2);
                    seen |= 4;
                    break;
                case 3:
                    // Passing the current data back means a second occurrence of the key receives
                    // the earlier list rather than null.
                    data = (List) input.M(serialDesc, 3, childSerializers[3], data);
                    seen |= 8;
                    break;
                default:
                    throw new kotlinx.serialization.UnknownFieldException(index);
            }
        }

        input.b(serialDesc);
        // The mask goes first, ahead of the values in constructor order.
        return new HistoryResult(seen, code, total, msg, data);
    }

    @Override
    public T5.c_2[] d() {
        return W5.g0_2.b;
    }

    @Override
    public T5.c_2[] e() {

        T5.c_2[] childSerializers = HistoryResult.childSerializers;
        // The array is built anew per call. Only data's entry comes from
        // HistoryResult.childSerializers; the rest are picked to match the int, String and long
        // field types.
        T5.c_2[] serializers = new T5.c_2[4];

        serializers[0] = W5.M_2.a;
        serializers[1] = W5.u0_2.a;
        serializers[2] = W5.T_2.a;
        serializers[3] = childSerializers[3];
        return serializers;
    }

    static       {
        // INSTANCE is set before the descriptor is created with it and a count of four.
        HistoryResultSerializer serializer = new HistoryResultSerializer();
        INSTANCE = serializer;
        W5.i0_2 desc = new W5.i0_2("top.calmetra.network.model.HistoryResult", serializer, 4);
        desc.k("code", false);
        desc.k("msg", false);
        desc.k("total", false);
        desc.k("data", false);
        descriptor = desc;
    }
}
