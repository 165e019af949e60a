/*
 * Writes and reads IndexVideo through one shared instance and one descriptor that lists five keys
 * in field order. Encoding emits the fields by index, 0 to 4. Decoding loops over the indices the
 * decoder returns and records each one as a bit. It then passes that mask to the IndexVideo
 * constructor, which throws if any key was absent. The index order in the descriptor, the encode
 * calls, the decode switch and e() must stay aligned.
 */
package app.network.model;

import java.util.List;

public final class IndexVideoSerializer implements W5.F_2 {

    public static final IndexVideoSerializer INSTANCE;

    public static final W5.i0_2 descriptor;

    static {
        // The descriptor is created with this same object, so INSTANCE and descriptor both refer
        // to one serializer.
        IndexVideoSerializer indexVideoSerializer = new IndexVideoSerializer();
        INSTANCE = indexVideoSerializer;
        W5.i0_2 serialDescriptor = new W5.i0_2("top.calmetra.network.model.IndexVideo", indexVideoSerializer, 5);
        serialDescriptor.k("id", false);
        serialDescriptor.k("name", false);
        // Key type_id feeds typeId, more_req_type feeds moreReqType, and vlist feeds vList.
        serialDescriptor.k("type_id", false);
        serialDescriptor.k("more_req_type", false);
        serialDescriptor.k("vlist", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final U5.g_2 a() {
        return descriptor;
    }

    @Override
    public final void b(V5.d_2 encoder, Object obj) {
        IndexVideo value = (IndexVideo) obj;
        W5.i0_2 desc = descriptor;
        V5.b_2 output = encoder.c(desc);
        output.j(0, value.id, desc);
        output.R(desc, 1, value.name);
        output.j(2, value.typeId, desc);
        output.j(3, value.moreReqType, desc);
        // The list is written with the serializer stored in IndexVideo.childSerializers[4], the
        // same one the decode loop uses at index 4.
        output.L(desc, 4, IndexVideo.childSerializers[4], value.vList);
        output.b(desc);
    }

    @Override
    public final Object c(V5.c_2 decoder) {
        W5.i0_2 desc = descriptor;
        V5.a_2 input = decoder.c(desc);
        T5.c_2[] values = IndexVideo.childSerializers;
        input.Q();
        int id = 0, typeId = 0, moreReqType = 0, bitMask = 0;
        String name = null;
        List vList = null;
        boolean running = true;
        while (running) {
            int index = input.H(desc);
            switch (index) {
                // An index of -1 ends the loop. Any field that never arrived keeps its default of
                // 0 or null, and its bit stays clear.
                case -1: running = false; break;
                case 0: {
                    id = input.v(desc, 0);
                    bitMask |= 1;
                    break;
                }
                case 1: {
                    name = input.n(desc, 1);
                    bitMask |= 2;
                    break;
                }
                case 2: {
                    typeId = input.v(desc, 2);
                    bitMask |= 4;
                    break;
                }
                case 3: {
                    moreReqType = input.v(desc, 3);
                    bitMask |= 8;
                    break;
                }
                case 4: {
                    vList = (List) input.M(desc, 4, values[4], vList);
                    bitMask |= 16;
                    break;
                }
                default:
                    // Any index outside 0 to 4 aborts decoding with UnknownFieldException rather
                    // than being skipped.
                    throw new kotlinx.serialization.UnknownFieldException(index);
            }
        }
        input.b(desc);
        return new IndexVideo(bitMask, id, name, typeId, moreReqType, vList);
    }

    @Override
    public final T5.c_2[] d() {
        return W5.g0_2.b;
    }

    @Override
    public final T5.c_2[] e() {
        T5.c_2[] values = IndexVideo.childSerializers;
        T5.c_2[] serializers = new T5.c_2[5];
        serializers[0] = W5.M_2.a;
        serializers[1] = W5.u0_2.a;
        serializers[2] = W5.M_2.a;
        serializers[3] = W5.M_2.a;
        serializers[4] = values[4];
        return serializers;
    }
}
