/*
 * Converts TopNotice to and from an encoder's field stream through one descriptor of six required
 * keys built at class load. b writes id, title, intro, content, createTime and isTop as indices 0
 * to 5. c reads indexed values in any order, sets one mask bit per field read and hands the mask
 * to TopNotice's constructor, which rejects incomplete input. The indices in b, c, e and the
 * static k calls must stay aligned.
 */
package app.network.model;

public final class TopNoticeSerializer implements W5.F_2 {
    public static final TopNoticeSerializer INSTANCE;

    public static final W5.i0_2 descriptor;
    public TopNoticeSerializer() {
    }

    @Override
    public U5.g_2 a() {
        return descriptor;
    }

    @Override
    public void b(V5.d_2 encoder, Object value) {
        TopNotice self = (TopNotice) value;
        W5.i0_2 desc = descriptor;
        V5.b_2 output = encoder.c(desc);
        output.j(0, self.id, desc);
        output.R(desc, 1, self.title);
        output.R(desc, 2, self.intro);
        output.R(desc, 3, self.content);
        // createTime is the only long, at index 4 ("create_time"); isTop at 5 is the only boolean
        // and is written through g.
        output.l(4, self.createTime, desc);
        output.g(desc, 5, self.isTop);
        output.b(desc);
    }

    @Override
    public Object c(V5.c_2 decoder) {
        W5.i0_2 serialDescriptor = descriptor;
        V5.a_2 input = decoder.c(serialDescriptor);
        input.Q();
        // Bits 1 to 32 mark indices 0 to 5. An absent key leaves its local at 0, null or false
        // with its bit clear.
        int seen = 0;
        int id = 0;
        String title = null;
        String intro = null;
        String content = null;
        long createTime = 0L;
        boolean isTop = false;
        boolean s = true;
        while (s) {
            int index = input.H(serialDescriptor);
            switch (index) {
                // -1 ends the loop; indices above 5 throw UnknownFieldException.
                case -1:
                    s = false;
                    break;
                case 0:
                    id = input.v(serialDescriptor, 0);
                    seen |= 1;
                    break;
                case 1:
                    title = input.n(serialDescriptor, 1);
                    seen |= 2;
                    break;
                case 2:
                    intro = input.n(serialDescriptor, 2);
                    seen |= 4;
                    break;
                case 3:
                    content = input.n(serialDescriptor, 3);
                    seen |= 8;
                    break;
                case 4:
                    createTime = input.J(serialDescriptor, 4);
                    seen |= 16;
                    break;
                case 5:
                    // A repeated key overwrites the earlier value and sets the same bit again, so
                    // duplicates are not rejected.
                    isTop = input.f0(serialDescriptor, 5);
                    seen |= 32;
                    break;
                default:
                    throw new kotlinx.serialization.UnknownFieldException(index);
            }
        }
        input.b(serialDescriptor);
        // The mask goes first, then the values in constructor order.
        return new TopNotice(seen, id, title, intro, content, createTime, isTop);
    }

    @Override
    public T5.c_2[] d() {
        return W5.g0_2.b;
    }

    @Override
    public T5.c_2[] e() {
        // A fresh six-slot array is built per call: W5.M_2.a for the int id, one W5.u0_2.a shared
        // by the three strings, W5.T_2.a for the long and W5.g_2.a for the boolean.
        T5.c_2[] serializers = new T5.c_2[6];
        serializers[0] = W5.M_2.a;
        W5.u0_2 stringSerializer = W5.u0_2.a;
        serializers[1] = stringSerializer;
        serializers[2] = stringSerializer;
        serializers[3] = stringSerializer;
        serializers[4] = W5.T_2.a;
        serializers[5] = W5.g_2.a;
        return serializers;
    }

    static {
        // INSTANCE is set before the descriptor, which receives it and a count of six.
        TopNoticeSerializer serializer = new TopNoticeSerializer();
        INSTANCE = serializer;
        W5.i0_2 desc = new W5.i0_2("top.calmetra.network.model.TopNotice", serializer, 6);
        desc.k("id", false);
        desc.k("title", false);
        desc.k("intro", false);
        desc.k("content", false);
        desc.k("create_time", false);
        desc.k("is_top", false);
        descriptor = desc;
    }
}
