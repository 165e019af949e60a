/*
 * Encodes and decodes Video through one shared instance and a nine-key descriptor. Key vod_id
 * feeds videoId and class feeds videoClass; the other keys keep their field names. Encoding wraps
 * the long typeId in a new k5.r_2 and writes it with W5.G0_2.a. Decoding reads it back with the
 * same object, and the constructor unwraps it, so those three places must change together. Each
 * decoded index sets one bit, and the final mask goes to the Video constructor.
 */
package app.network.model;

public final class VideoSerializer implements W5.F_2 {

    public static final VideoSerializer INSTANCE;

    public static final W5.i0_2 descriptor;

    static {
        VideoSerializer videoSerializer = new VideoSerializer();
        INSTANCE = videoSerializer;
        W5.i0_2 serialDescriptor = new W5.i0_2("top.calmetra.network.model.IndexVideo.Video", videoSerializer, 9);
        // Index 0 is registered under vod_id, so that key, not videoId, feeds the videoId field.
        serialDescriptor.k("vod_id", false);
        serialDescriptor.k("name", false);
        serialDescriptor.k("pic", false);
        serialDescriptor.k("type_id", false);
        serialDescriptor.k("remarks", false);
        serialDescriptor.k("actor", false);
        serialDescriptor.k("year", false);
        serialDescriptor.k("area", false);
        serialDescriptor.k("class", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final U5.g_2 a() {
        return descriptor;
    }

    @Override
    public final void b(V5.d_2 encoder, Object obj) {
        Video value = (Video) obj;
        W5.i0_2 desc = descriptor;
        V5.b_2 output = encoder.c(desc);
        output.j(0, value.videoId, desc);
        output.R(desc, 1, value.name);
        output.R(desc, 2, value.pic);
        // typeId is the only field written with an explicit serializer, and the long is first
        // wrapped in a new k5.r_2.
        output.L(desc, 3, W5.G0_2.a, new k5.r_2(value.typeId));
        output.R(desc, 4, value.remarks);
        output.R(desc, 5, value.actor);
        output.R(desc, 6, value.year);
        output.R(desc, 7, value.area);
        output.R(desc, 8, value.videoClass);
        output.b(desc);
    }

    @Override
    public final Object c(V5.c_2 decoder) {
        W5.i0_2 desc = descriptor;
        V5.a_2 input = decoder.c(desc);
        input.Q();
        int videoId = 0;
        String name = null;
        String pic = null;
        // Stays null unless index 3 arrives. In that case the constructor's mask check throws
        // before the value is unwrapped.
        k5.r_2 typeId = null;
        String remarks = null;
        String actor = null;
        String year = null;
        String area = null;
        String videoClass = null;
        int bitMask = 0;
        boolean running = true;
        while (running) {
            int index = input.H(desc);
            switch (index) {
                case -1: running = false; break;
                case 0: { videoId = input.v(desc, 0); bitMask |= 1; break;}
                case 1: { name = input.n(desc, 1); bitMask |= 2; break;}
                case 2: { pic = input.n(desc, 2); bitMask |= 4; break;}
                case 3: {
                    // The typeId decoded so far, which is null the first time, is passed back in
                    // with W5.G0_2.a.
                    typeId = (k5.r_2) input.M(desc, 3, W5.G0_2.a, typeId);
                    bitMask |= 8;
                    break;
                }
                case 4: { remarks = input.n(desc, 4); bitMask |= 16; break;}
                case 5: { actor = input.n(desc, 5); bitMask |= 32; break;}
                case 6: { year = input.n(desc, 6); bitMask |= 64; break;}
                // area is bit 7 (128) and videoClass is bit 8 (256). When all nine cases run, the
                // mask reaches 511.
                case 7: { area = input.n(desc, 7); bitMask |= 128; break;}
                case 8: { videoClass = input.n(desc, 8); bitMask |= 256; break;}
                default:
                    throw new kotlinx.serialization.UnknownFieldException(index);
            }
        }
        input.b(desc);
        return new Video(bitMask, videoId, name, pic, typeId, remarks, actor, year, area, videoClass);
    }

    @Override
    public final T5.c_2[] d() {
        return W5.g0_2.b;
    }

    @Override
    public final T5.c_2[] e() {
        T5.c_2[] serializers = new T5.c_2[9];
        serializers[0] = W5.M_2.a;
        serializers[1] = W5.u0_2.a;
        W5.u0_2 s = W5.u0_2.a;
        serializers[2] = s;
        // Slot 3 pairs with the k5.r_2-wrapped typeId. Slots 1, 2 and 4 to 8 correspond to the
        // string fields in descriptor order.
        serializers[3] = W5.G0_2.a;
        serializers[4] = s;
        serializers[5] = s;
        serializers[6] = s;
        serializers[7] = s;
        serializers[8] = s;
        return serializers;
    }
}
