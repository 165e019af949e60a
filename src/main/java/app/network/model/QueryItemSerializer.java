/*
 * Converts QueryItem to and from nine keys, vod_id, name, pic, score, type_id, en, time_add,
 * remarks and vod_hits, whose names differ from the Java field names. Decoding gathers values into
 * locals and a bit mask, then the QueryItem constructor rejects any missing key; encoding writes
 * all nine fields, rewrapping the three long fields in new k5.r_2 objects for W5.G0_2.a.
 */
package app.network.model;

public final class QueryItemSerializer implements W5.F_2 {
    public static final QueryItemSerializer INSTANCE;
    public static final W5.i0_2 descriptor;

    static {
        QueryItemSerializer queryItemSerializer = new QueryItemSerializer();
        INSTANCE = queryItemSerializer;
        // Registering nine elements in this order fixes indices 0 to 8, which the decode switch
        // cases and the encode calls below must keep matching; none is registered with true.
        W5.i0_2 builder = new W5.i0_2("top.calmetra.network.model.QueryResult.QueryItem", queryItemSerializer, 9);
        builder.k("vod_id", false);
        builder.k("name", false);
        builder.k("pic", false);
        builder.k("score", false);
        builder.k("type_id", false);
        builder.k("en", false);
        builder.k("time_add", false);
        builder.k("remarks", false);
        builder.k("vod_hits", false);
        descriptor = builder;
    }

    @Override
    public T5.c_2[] e() {
        // Positions 4, 6 and 8 use W5.G0_2.a, the same serializer given to M when reading type_id,
        // time_add and vod_hits and to L when writing them.
        return new T5.c_2[]{W5.M_2.a, W5.u0_2.a, W5.u0_2.a, W5.E_2.a, W5.G0_2.a, W5.u0_2.a, W5.G0_2.a, W5.u0_2.a, W5.G0_2.a};
    }

    @Override
    public Object c(V5.c_2 decoder) {
        W5.i0_2 serialDescriptor = descriptor;
        V5.a_2 input = decoder.c(serialDescriptor);
        input.Q();
        k5.r_2 hits = null;
        String name = null;
        String pic = null;
        k5.r_2 typeId = null;
        String en = null;
        k5.r_2 timeAdd = null;
        String remarks = null;
        float score = 0.0f;
        // bit mask of the fields read so far
        int seen = 0;
        int videoId = 0;
        boolean reading = true;
        while (reading) {
            // Each key found sets the bit 1 << index, from 1 up to 256; keys can come in any
            // order, a repeated key overwrites the earlier value, and an index outside 0 to 8
            // throws UnknownFieldException.
            int index = input.H(serialDescriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    videoId = input.v(serialDescriptor, 0);
                    seen |= 1;
                    break;
                case 1:
                    name = input.n(serialDescriptor, 1);
                    seen |= 2;
                    break;
                case 2:
                    pic = input.n(serialDescriptor, 2);
                    seen |= 4;
                    break;
                case 3:
                    score = input.i(serialDescriptor, 3);
                    seen |= 8;
                    break;
                case 4:
                    // The previous typeId local is passed back to M with the serializer; timeAdd
                    // and hits below follow the same pattern.
                    typeId = (k5.r_2) input.M(serialDescriptor, 4, W5.G0_2.a, typeId);
                    seen |= 16;
                    break;
                case 5:
                    en = input.n(serialDescriptor, 5);
                    seen |= 32;
                    break;
                case 6:
                    timeAdd = (k5.r_2) input.M(serialDescriptor, 6, W5.G0_2.a, timeAdd);
                    seen |= 64;
                    break;
                case 7:
                    remarks = input.n(serialDescriptor, 7);
                    seen |= 128;
                    break;
                case 8:
                    hits = (k5.r_2) input.M(serialDescriptor, 8, W5.G0_2.a, hits);
                    seen |= 256;
                    break;
                default:
                    throw new kotlinx.serialization.UnknownFieldException(index);
            }
        }
        input.b(serialDescriptor);
        // Missing keys leave their local at null or 0 with the bit clear, so the constructor's
        // mask check decides whether decoding succeeds.
        return new QueryItem(seen, videoId, name, pic, score, typeId, en, timeAdd, remarks, hits);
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
        QueryItem item = (QueryItem) value;
        W5.i0_2 serialDescriptor = descriptor;
        V5.b_2 output = encoder.c(serialDescriptor);
        output.j(0, item.videoId, serialDescriptor);
        output.R(serialDescriptor, 1, item.name);
        output.R(serialDescriptor, 2, item.pic);
        output.b0(serialDescriptor, 3, item.score);
        // Each long is wrapped in a fresh k5.r_2 so that the W5.G0_2.a serializer used on the read
        // side also handles the write.
        output.L(serialDescriptor, 4, W5.G0_2.a, new k5.r_2(item.typeId));
        output.R(serialDescriptor, 5, item.en);
        output.L(serialDescriptor, 6, W5.G0_2.a, new k5.r_2(item.timeAdd));
        output.R(serialDescriptor, 7, item.remarks);
        output.L(serialDescriptor, 8, W5.G0_2.a, new k5.r_2(item.hits));
        output.b(serialDescriptor);
    }
}
