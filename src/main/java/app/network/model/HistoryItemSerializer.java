/*
 * Encodes and decodes HistoryItem against one descriptor of ten required snake_case keys built at
 * class load. b writes all ten fields in index order. c accepts them in any order, sets one mask
 * bit per field read and passes the mask to HistoryItem's constructor, which fails the check
 * unless all ten arrived. The indices used in b, c, e and the static k calls must stay aligned.
 */
package app.network.model;

public final class HistoryItemSerializer implements W5.F_2 {
    public static final HistoryItemSerializer INSTANCE;
    public static final W5.i0_2 descriptor;
    public HistoryItemSerializer() {
    }


    @Override
    public U5.g_2 a() {
        return descriptor;
    }

    @Override
    public void b(V5.d_2 encoder, Object value) {
        HistoryItem item = (HistoryItem) value;

        W5.i0_2 desc = descriptor;
        V5.b_2 output = encoder.c(desc);
        // Field indices 0 to 9 mirror the key order in the static block; vodName goes out under
        // index 8 ("name") and vodPic under 9 ("pic").
        output.j(0, item.id, desc);
        output.j(1, item.vodId, desc);
        output.l(2, item.lastPlayTime, desc);
        output.l(3, item.watchTime, desc);
        output.l(4, item.totalTime, desc);
        output.R(desc, 5, item.videoSectionName);
        output.j(6, item.videoSectionIndex, desc);
        output.R(desc, 7, item.playerCode);
        output.R(desc, 8, item.vodName);
        output.R(desc, 9, item.vodPic);
        output.b(desc);
    }

    @Override
    public Object c(V5.c_2 decoder) {
        W5.i0_2 desc = descriptor;
        V5.a_2 input = decoder.c(desc);
        input.Q();
        // Bits 1, 2, 4 up to 512 map to indices 0 to 9. A key never read leaves its bit clear and
        // its local at 0 or null.
        int seen = 0;
        int id = 0;
        int vodId = 0;
        long lastPlayTime = 0L;
        long watchTime = 0L;
        long totalTime = 0L;
        String videoSectionName = null;
        int videoSectionIndex = 0;
        String playerCode = null;
        String vodName = null;
        String vodPic = null;

        boolean s = true;

        while (s) {
            int index = input.H(desc);
            switch (index) {
                // -1 ends reading. Indices outside 0 to 9 throw UnknownFieldException, so
                // unexpected keys abort decoding.
                case -1:
                    s = false;
                    break;
                case 0:
                    id = input.v(desc, 0);
                    seen |= 1;
                    break;
                case 1:
                    vodId = input.v(desc, 1);
                    seen |= 2;
                    break;
                case 2:
                    // The three long fields at indices 2, 3 and 4 are read through J; the int
                    // fields at 0, 1 and 6 are read through v.
                    lastPlayTime = input.J(desc, 2);
                    seen |= 4;
                    break;
                case 3:
                    watchTime = input.J(desc, 3);
                    seen |= 8;
                    break;
                case 4:
                    totalTime = input.J(desc, 4);
                    seen |= 16;
                    break;
                case 5:
                    videoSectionName = input.n(desc, 5);
                    seen |= 32;
                    break;
                case 6:
                    videoSectionIndex = input.v(desc, 6);
                    seen |= 64;
                    break;
                case 7:
                    playerCode = input.n(desc, 7);
                    seen |= 128;
                    break;
                case 8:
                    vodName = input.n(desc, 8);
                    seen |= 256;
                    break;
                case 9:
                    vodPic = input.n(desc, 9);
                    seen |= 512;
                    break;
                default:
                    throw new kotlinx.serialization.UnknownFieldException(index);
            }
        }

        // Called once after the loop ends and before the item is built from the locals.
        input.b(desc);
        // Argument order follows the constructor, not the switch, and the mask comes first.
        return new HistoryItem(seen, id, vodId, lastPlayTime, watchTime, totalTime, videoSectionName, videoSectionIndex, playerCode, vodName, vodPic);
    }

    @Override
    public T5.c_2[] e() {
        // A fresh ten-slot array is built per call, one entry per field index: W5.M_2.a beside the
        // int fields, W5.T_2.a beside the long ones, and one shared W5.u0_2.a for the four
        // strings.
        T5.c_2[] serializers = new T5.c_2[10];

        serializers[0] = W5.M_2.a;
        serializers[1] = W5.M_2.a;
        serializers[2] = W5.T_2.a;
        serializers[3] = W5.T_2.a;
        serializers[4] = W5.T_2.a;
        W5.u0_2 stringSerializer = W5.u0_2.a;
        serializers[5] = stringSerializer;
        serializers[6] = W5.M_2.a;
        serializers[7] = stringSerializer;
        serializers[8] = stringSerializer;
        serializers[9] = stringSerializer;
        return serializers;
    }

    @Override
    public T5.c_2[] d() {
        return W5.g0_2.b;
    }

    static {
        // The instance is stored in INSTANCE and passed to the descriptor, which is told ten
        // elements. The k calls receive the keys in index order, each with false.
        HistoryItemSerializer serializer = new HistoryItemSerializer();
        INSTANCE = serializer;
        W5.i0_2 desc = new W5.i0_2("top.calmetra.network.model.HistoryItem", serializer, 10);
        desc.k("id", false);
        desc.k("vod_id", false);
        desc.k("last_play_time", false);
        desc.k("watch_time", false);
        desc.k("total_time", false);
        desc.k("video_section_name", false);
        desc.k("video_section_index", false);
        desc.k("player_code", false);
        desc.k("name", false);
        desc.k("pic", false);
        descriptor = desc;
    }
}
