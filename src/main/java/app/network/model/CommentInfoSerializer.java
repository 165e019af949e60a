/*
 * Reads and writes CommentInfo through a shared descriptor of eleven named fields. Decoding loops
 * over the field indices the input reports, stores each value and sets its bit, then hands the
 * mask to the CommentInfo constructor, which rejects incomplete input. Encoding writes all eleven
 * fields in index order. The child list is handled by a W5.d_2 around this same INSTANCE, so
 * nested comments pass back through this serializer.
 */
package app.network.model;

import java.util.List;

public final class CommentInfoSerializer implements W5.F_2 {
    /**
     * Must be declared before the static block, because Java runs static initializers in textual
     * order and the descriptor is built from INSTANCE.
     */
    public static final CommentInfoSerializer INSTANCE = new CommentInfoSerializer();
    public static final W5.i0_2 descriptor;

    static {
        // Some serial names differ from the Java field names: index 1 is "vid" for videoId, 3 is
        // "user_id" and 4 is "user_portrait". The order of these k calls matches the indices 0 to
        // 10 used by c and b.
        W5.i0_2 serialDesc = new W5.i0_2("top.calmetra.network.model.CommentInfo", INSTANCE, 11);
        serialDesc.k("id", false);
        serialDesc.k("vid", false);
        serialDesc.k("pid", false);
        serialDesc.k("user_id", false);
        serialDesc.k("user_portrait", false);
        serialDesc.k("name", false);
        serialDesc.k("time", false);
        serialDesc.k("content", false);
        serialDesc.k("up", false);
        serialDesc.k("reply", false);
        serialDesc.k("child", false);
        descriptor = serialDesc;
    }

    @Override
    public final U5.g_2 a() {
        return descriptor;
    }

    @Override
    public final Object c(V5.c_2 decoder) {
        W5.i0_2 serialDesc = descriptor;
        V5.a_2 input = decoder.c(serialDesc);
        input.Q();
        // Each local starts at null or zero and means something only once its bit is set. The
        // constructor's mask check catches any field left at this default.
        List child = null;
        int bitMask = 0;
        int id = 0;
        int videoId = 0;
        int pid = 0;
        int userId = 0;
        int up = 0;
        String userPortrait = null;
        String name = null;
        String content = null;
        long time = 0L;
        long reply = 0L;
        boolean done = false;
        while (!done) {
            // An index of -1 ends the loop. Any other index stores its value and sets bit 1 <<
            // index; for example, index 6 (time) sets 64.
            int index = input.H(serialDesc);
            switch (index) {
                case -1:
                    done = true;
                    break;
                case 0:
                    id = input.v(serialDesc, 0);
                    bitMask |= 1;
                    break;
                case 1:
                    videoId = input.v(serialDesc, 1);
                    bitMask |= 2;
                    break;
                case 2:
                    pid = input.v(serialDesc, 2);
                    bitMask |= 4;
                    break;
                case 3:
                    userId = input.v(serialDesc, 3);
                    bitMask |= 8;
                    break;
                case 4:
                    userPortrait = input.n(serialDesc, 4);
                    bitMask |= 16;
                    break;
                case 5:
                    name = input.n(serialDesc, 5);
                    bitMask |= 32;
                    break;
                case 6:
                    time = input.J(serialDesc, 6);
                    bitMask |= 64;
                    break;
                case 7:
                    content = input.n(serialDesc, 7);
                    bitMask |= 128;
                    break;
                case 8:
                    up = input.v(serialDesc, 8);
                    bitMask |= 256;
                    break;
                case 9:
                    reply = input.J(serialDesc, 9);
                    bitMask |= 512;
                    break;
                case 10:
                    // The current child value is passed back in, and it is null on the first read.
                    child = (List) input.M(serialDesc, 10, new W5.d_2(INSTANCE, 0), child);
                    bitMask |= 1024;
                    break;
                default:
                    // Any index outside 0 to 10 stops decoding with UnknownFieldException.
                    throw new kotlinx.serialization.UnknownFieldException(index);
            }
        }
        // Ends the structure before the object is built. Input missing time would leave bitMask at
        // 1983 (2047 - 64), which fails in the constructor.
        input.b(serialDesc);
        return new CommentInfo(bitMask, id, videoId, pid, userId, userPortrait, name, time, content, up, reply, child);
    }

    @Override
    public final void b(V5.d_2 encoder, Object o) {
        CommentInfo value = (CommentInfo) o;
        W5.i0_2 serialDesc = descriptor;
        V5.b_2 output = encoder.c(serialDesc);
        // Integer writes use j(index, value, desc) while string writes use R(desc, index, value),
        // so keep the argument order straight when adding fields.
        output.j(0, value.id, serialDesc);
        output.j(1, value.videoId, serialDesc);
        output.j(2, value.pid, serialDesc);
        output.j(3, value.userId, serialDesc);
        output.R(serialDesc, 4, value.userPortrait);
        output.R(serialDesc, 5, value.name);
        output.l(6, value.time, serialDesc);
        output.R(serialDesc, 7, value.content);
        output.j(8, value.up, serialDesc);
        output.l(9, value.reply, serialDesc);
        output.L(serialDesc, 10, new W5.d_2(INSTANCE, 0), value.child);
        output.b(serialDesc);
    }

    @Override
    public final T5.c_2[] e() {
        // Has one entry per index in descriptor order: W5.M_2.a for the int fields 0 to 3 and 8,
        // W5.u0_2.a for the strings 4, 5 and 7, W5.T_2.a for the longs 6 and 9, and the nested
        // list at 10.
        return new T5.c_2[]{W5.M_2.a, W5.M_2.a, W5.M_2.a, W5.M_2.a, W5.u0_2.a, W5.u0_2.a, W5.T_2.a, W5.u0_2.a, W5.M_2.a, W5.T_2.a, new W5.d_2(INSTANCE, 0)};
    }

    @Override
    public final T5.c_2[] d() {
        return W5.g0_2.b;
    }
}
