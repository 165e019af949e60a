/*
 * Reads and writes RankItem through one shared INSTANCE and a static two-element descriptor, whose
 * registration order fixes index 0 as id and index 1 as name. Decoding loops until index -1,
 * recording bit 1 for id and bit 2 for name, and hands the mask to RankItem's constructor.
 * Encoding writes id, then name.
 */
package app.network.model;

public final class RankItemSerializer implements W5.F_2 {

    public static final RankItemSerializer INSTANCE;

    public static final W5.i0_2 descriptor;

    static {
        RankItemSerializer rankItemSerializer = new RankItemSerializer();
        INSTANCE = rankItemSerializer;
        W5.i0_2 serialDescriptor = new W5.i0_2("top.calmetra.network.model.RankItem", rankItemSerializer, 2);
        serialDescriptor.k("id", false);
        serialDescriptor.k("name", false);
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
        return new T5.c_2[]{W5.M_2.a, W5.u0_2.a};
    }

    // Serializers of the type parameters
    @Override
    public final T5.c_2[] d() {
        return W5.g0_2.b;
    }

    // Reads a RankItem, tracking which fields were seen
    @Override
    public final Object c(V5.c_2 decoder) {
        W5.i0_2 desc = descriptor;
        V5.a_2 composite = decoder.c(desc);
        composite.Q();
        boolean running = true;
        int seen = 0;
        int id = 0;
        String name = null;
        // If the input lacks name, the loop still ends normally with seen = 1 and name null; the
        // RankItem constructor is where that gets rejected.
        while (running) {
            int index = composite.H(desc);
            if (index == -1) {
                running = false;
            } else if (index == 0) {
                id = composite.v(desc, 0);
                seen |= 1;
            } else if (index != 1) {
                throw new kotlinx.serialization.UnknownFieldException(index);
            } else {
                name = composite.n(desc, 1);
                seen |= 2;
            }
        }
        composite.b(desc);
        return new RankItem(seen, id, name);
    }

    // Writes a RankItem
    @Override
    public final void b(V5.d_2 encoder, Object obj) {
        RankItem rankItem = (RankItem) obj;
        W5.i0_2 desc = descriptor;
        V5.b_2 composite = encoder.c(desc);
        composite.j(0, rankItem.id, desc);
        composite.R(desc, 1, rankItem.name);
        composite.b(desc);
    }
}
