/*
 * Reads and writes DmInfo through one shared INSTANCE and a static descriptor of seven elements.
 * The descriptor's registration order fixes the indices 0 to 6 that both c and b use. Its serial
 * names are snake_case (user_id, v_time, create_time) while the Java fields are camelCase.
 * Decoding collects each element into a local and sets one bit per index, and DmInfo's constructor
 * then requires all seven bits.
 */
package app.network.model;

public final class DmInfoSerializer implements W5.F_2 {

    public static final DmInfoSerializer INSTANCE;

    public static final W5.i0_2 descriptor;

    static {
        DmInfoSerializer dmInfoSerializer = new DmInfoSerializer();
        INSTANCE = dmInfoSerializer;
        W5.i0_2 serialDescriptor = new W5.i0_2("top.calmetra.network.model.DmInfo", dmInfoSerializer, 7);
        serialDescriptor.k("id", false);
        serialDescriptor.k("user_id", false);
        serialDescriptor.k("user_ip", false);
        serialDescriptor.k("content", false);
        serialDescriptor.k("color", false);
        serialDescriptor.k("v_time", false);
        serialDescriptor.k("create_time", false);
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
        W5.M_2 intSerializer = W5.M_2.a;
        W5.u0_2 stringSerializer = W5.u0_2.a;
        // Index 6 is createTime, a long, so it gets W5.T_2.a, while indices 0–1 share W5.M_2.a and
        // indices 2–5 share W5.u0_2.a; this array must stay in descriptor order.
        return new T5.c_2[]{intSerializer, intSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, W5.T_2.a};
    }

    // Serializers of the type parameters
    @Override
    public final T5.c_2[] d() {
        return W5.g0_2.b;
    }

    // Reads a DmInfo, tracking which fields were seen
    @Override
    public final Object c(V5.c_2 decoder) {
        W5.i0_2 desc = descriptor;
        V5.a_2 composite = decoder.c(desc);
        composite.Q();
        boolean running = true;
        int id = 0;
        int userId = 0;
        // seen gets bit 1 << index for each element read, so with all seven present it reaches
        // 127.
        int seen = 0;
        String userIp = null;
        String content = null;
        String color = null;
        String vTime = null;
        long createTime = 0;
        while (running) {
            int index = composite.H(desc);
            switch (index) {
                case -1:
                    running = false;
                    break;
                case 0:
                    id = composite.v(desc, 0);
                    seen |= 1;
                    break;
                case 1:
                    userId = composite.v(desc, 1);
                    seen |= 2;
                    break;
                case 2:
                    userIp = composite.n(desc, 2);
                    seen |= 4;
                    break;
                case 3:
                    content = composite.n(desc, 3);
                    seen |= 8;
                    break;
                case 4:
                    color = composite.n(desc, 4);
                    seen |= 16;
                    break;
                case 5:
                    vTime = composite.n(desc, 5);
                    seen |= 32;
                    break;
                case 6:
                    // create_time is read with J into the long local, unlike the int reads with v
                    // at indices 0 and 1.
                    createTime = composite.J(desc, 6);
                    seen |= 64;
                    break;
                default:
                    // An index outside 0–6 stops decoding with UnknownFieldException; a repeated
                    // index just overwrites its local and leaves its bit set.
                    throw new kotlinx.serialization.UnknownFieldException(index);
            }
        }
        composite.b(desc);
        return new DmInfo(seen, id, userId, userIp, content, color, vTime, createTime);
    }

    // Writes a DmInfo
    @Override
    public final void b(V5.d_2 encoder, Object obj) {
        DmInfo dmInfo = (DmInfo) obj;
        W5.i0_2 desc = descriptor;
        V5.b_2 composite = encoder.c(desc);
        composite.j(0, dmInfo.id, desc);
        composite.j(1, dmInfo.userId, desc);
        composite.R(desc, 2, dmInfo.userIp);
        composite.R(desc, 3, dmInfo.content);
        composite.R(desc, 4, dmInfo.color);
        composite.R(desc, 5, dmInfo.vTime);
        // The long createTime goes through l rather than j, matching the J read at index 6.
        composite.l(6, dmInfo.createTime, desc);
        composite.b(desc);
    }
}
