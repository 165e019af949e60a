/*
 * Converts CommentResult to and from the keys code, msg, total, data and top, through one instance
 * and descriptor created in the static block. Decoding reads keys in any order into locals and a
 * bit mask, and the CommentResult constructor then enforces the required fields; encoding writes
 * the first four fields every time and top only conditionally.
 */
package app.network.model;

import java.util.List;

public final class CommentResultSerializer implements W5.F_2 {
    public static final CommentResultSerializer INSTANCE;
    public static final W5.i0_2 descriptor;

    static {
        CommentResultSerializer commentResultSerializer = new CommentResultSerializer();
        INSTANCE = commentResultSerializer;
        // Element indices follow the order of these k calls, code 0 through top 4, and both the
        // decode branches and the encode calls rely on that numbering; top alone is registered
        // with true.
        W5.i0_2 builder = new W5.i0_2("top.calmetra.network.model.CommentResult", commentResultSerializer, 5);
        builder.k("code", false);
        builder.k("msg", false);
        builder.k("total", false);
        builder.k("data", false);
        builder.k("top", true);
        descriptor = builder;
    }

    @Override
    public T5.c_2[] e() {
        T5.c_2[] serializers = CommentResult.childSerializers;
        // Entries line up with descriptor indices 0 to 4; slot 3 is taken from
        // CommentResult.childSerializers, so it is the same list serializer the decoder passes to
        // M.
        return new T5.c_2[]{W5.M_2.a, W5.u0_2.a, W5.T_2.a, serializers[3], t6.e_2.R0(TopCommentSerializer.INSTANCE)};
    }

    @Override
    public Object c(V5.c_2 decoder) {
        W5.i0_2 serialDescriptor = descriptor;
        V5.a_2 input = decoder.c(serialDescriptor);
        T5.c_2[] serializers = CommentResult.childSerializers;
        input.Q();
        // bit mask of the fields read so far
        int seen = 0;
        String msg = null;
        int code = 0;
        TopComment topComment = null;
        List list = null;
        long total = 0;
        boolean reading = true;
        while (reading) {
            // Each pass dispatches on the returned index, so keys may arrive in any order; -1 ends
            // the loop and any index above 4 raises UnknownFieldException. A repeated key
            // overwrites its local while its bit stays set.
            int index = input.H(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                code = input.v(serialDescriptor, 0);
                seen |= 1;
            } else if (index != 1) {
                if (index != 2) {
                    if (index != 3) {
                        if (index != 4) {
                            throw new kotlinx.serialization.UnknownFieldException(index);
                        }
                        topComment = (TopComment) input.w(serialDescriptor, 4, TopCommentSerializer.INSTANCE, topComment);
                        seen |= 16;
                    } else {
                        list = (List) input.M(serialDescriptor, 3, serializers[3], list);
                        seen |= 8;
                    }
                } else {
                    total = input.J(serialDescriptor, 2);
                    seen |= 4;
                }
            } else {
                msg = input.n(serialDescriptor, 1);
                seen |= 2;
            }
        }
        input.b(serialDescriptor);
        // Absent fields reach the constructor as 0 or null with their bit clear; e.g. input
        // lacking total gives seen 11, which the constructor rejects.
        return new CommentResult(seen, code, msg, total, list, topComment);
    }

    @Override
    public U5.g_2 a() {
        return descriptor;
    }

    @Override
    public T5.c_2[] d() {
        return W5.g0_2.b;
    }

    @Override
    public void b(V5.d_2 encoder, Object value) {
        CommentResult commentResult = (CommentResult) value;
        W5.i0_2 serialDescriptor = descriptor;
        V5.b_2 output = encoder.c(serialDescriptor);
        output.j(0, commentResult.code, serialDescriptor);
        output.R(serialDescriptor, 1, commentResult.msg);
        output.l(2, commentResult.total, serialDescriptor);
        output.L(serialDescriptor, 3, CommentResult.childSerializers[3], commentResult.data);
        boolean encodeDefaults = output.I(serialDescriptor, 4);
        TopComment top = commentResult.top;
        // the optional "top" field is only written when requested or non-null
        if (encodeDefaults || top != null) {
            output.T(serialDescriptor, 4, TopCommentSerializer.INSTANCE, top);
        }
        output.b(serialDescriptor);
    }
}
