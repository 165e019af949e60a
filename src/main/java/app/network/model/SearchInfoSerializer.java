/*
 * Reads and writes SearchInfo through one shared INSTANCE and a static eight-element descriptor.
 * The registration order below fixes indices 0 to 7, and the element serializers in e, the read
 * switch in c and the write sequence in b all follow it. Decoding sets bit 1 << index for each
 * element read. A missing element is left at its default, 0 or null, for SearchInfo's constructor
 * to reject.
 */
package app.network.model;

public final class SearchInfoSerializer implements W5.F_2 {

    public static final SearchInfoSerializer INSTANCE;

    public static final W5.i0_2 descriptor;

    static {
        SearchInfoSerializer searchInfoSerializer = new SearchInfoSerializer();
        INSTANCE = searchInfoSerializer;
        W5.i0_2 serialDescriptor = new W5.i0_2("top.calmetra.network.model.SearchInfo", searchInfoSerializer, 8);
        // The serial names vod_id and class differ from the Java fields videoId and className; the
        // serialized name is the one registered here.
        serialDescriptor.k("vod_id", false);
        serialDescriptor.k("name", false);
        serialDescriptor.k("pic", false);
        serialDescriptor.k("area", false);
        serialDescriptor.k("year", false);
        serialDescriptor.k("remarks", false);
        serialDescriptor.k("actor", false);
        serialDescriptor.k("class", false);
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
        W5.u0_2 stringSerializer = W5.u0_2.a;
        // Only index 0 uses W5.M_2.a; indices 1 to 7 all share W5.u0_2.a, matching the int videoId
        // followed by seven String fields.
        return new T5.c_2[]{W5.M_2.a, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer};
    }

    // Serializers of the type parameters
    @Override
    public final T5.c_2[] d() {
        return W5.g0_2.b;
    }

    // Reads a SearchInfo, tracking which fields were seen
    @Override
    public final Object c(V5.c_2 decoder) {
        W5.i0_2 desc = descriptor;
        V5.a_2 composite = decoder.c(desc);
        composite.Q();
        boolean running = true;
        // With all eight elements present, seen ends as 255; an element read twice overwrites its
        // local and keeps its bit.
        int seen = 0;
        int videoId = 0;
        String name = null;
        String pic = null;
        String area = null;
        String year = null;
        String remarks = null;
        String actor = null;
        String className = null;
        while (running) {
            int index = composite.H(desc);
            switch (index) {
                case -1:
                    running = false;
                    break;
                case 0:
                    // videoId is the only int element, so it is read with v, while every other
                    // element uses n.
                    videoId = composite.v(desc, 0);
                    seen |= 1;
                    break;
                case 1:
                    name = composite.n(desc, 1);
                    seen |= 2;
                    break;
                case 2:
                    pic = composite.n(desc, 2);
                    seen |= 4;
                    break;
                case 3:
                    area = composite.n(desc, 3);
                    seen |= 8;
                    break;
                case 4:
                    year = composite.n(desc, 4);
                    seen |= 16;
                    break;
                case 5:
                    remarks = composite.n(desc, 5);
                    seen |= 32;
                    break;
                case 6:
                    actor = composite.n(desc, 6);
                    seen |= 64;
                    break;
                case 7:
                    className = composite.n(desc, 7);
                    seen |= 128;
                    break;
                default:
                    // Indices past 7 abort decoding with UnknownFieldException.
                    throw new kotlinx.serialization.UnknownFieldException(index);
            }
        }
        composite.b(desc);
        return new SearchInfo(seen, videoId, name, pic, area, year, remarks, actor, className);
    }

    // Writes a SearchInfo
    @Override
    public final void b(V5.d_2 encoder, Object obj) {
        SearchInfo searchInfo = (SearchInfo) obj;
        W5.i0_2 desc = descriptor;
        V5.b_2 composite = encoder.c(desc);
        // Writes follow index order 0 to 7 and end with composite.b(desc), the same call c makes
        // after its loop.
        composite.j(0, searchInfo.videoId, desc);
        composite.R(desc, 1, searchInfo.name);
        composite.R(desc, 2, searchInfo.pic);
        composite.R(desc, 3, searchInfo.area);
        composite.R(desc, 4, searchInfo.year);
        composite.R(desc, 5, searchInfo.remarks);
        composite.R(desc, 6, searchInfo.actor);
        composite.R(desc, 7, searchInfo.className);
        composite.b(desc);
    }
}
