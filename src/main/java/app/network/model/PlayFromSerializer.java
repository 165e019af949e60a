/*
 * Converts PlayFrom to and from its three fields code, name and count, using one static descriptor
 * for both directions. Decoding gathers fields in whatever order the input gives, sets one bit per
 * field and passes the mask to the constructor, which rejects incomplete input. Encoding writes
 * the fields in index order.
 */
package app.network.model;

/**
 * Serializer for {@link PlayFrom}.
 */
public final class PlayFromSerializer implements W5.F_2 {
    /**
     * Declared before the static block so that INSTANCE is set when the descriptor is built from
     * it.
     */
    public static final PlayFromSerializer INSTANCE = new PlayFromSerializer();
    public static final W5.i0_2 descriptor;

    static {
        W5.i0_2 serialDesc = new W5.i0_2("top.calmetra.network.model.PlayFrom", INSTANCE, 3);
        serialDesc.k("code", false);
        serialDesc.k("name", false);
        serialDesc.k("count", false);
        descriptor = serialDesc;
    }

    @Override
    public final U5.g_2 a() {
        return descriptor;
    }

    @Override
    public final void b(V5.d_2 encoder, Object o) {
        PlayFrom value = (PlayFrom) o;
        W5.i0_2 serialDesc = descriptor;
        V5.b_2 output = encoder.c(serialDesc);
        output.R(serialDesc, 0, value.code);
        output.R(serialDesc, 1, value.name);
        output.j(2, value.count, serialDesc);
        output.b(serialDesc);
    }

    @Override
    public final Object c(V5.c_2 decoder) {
        W5.i0_2 serialDesc = descriptor;
        V5.a_2 input = decoder.c(serialDesc);
        input.Q();
        boolean done = false;
        int bitMask = 0;
        String sparseCode = null;
        String sparseName = null;
        int sparseCount = 0;
        while (!done) {
            // Bits 1, 2 and 4 mark code, name and count. Input with only code and count gives 5,
            // which the constructor rejects.
            int index = input.H(serialDesc);
            switch (index) {
                case -1:
                    done = true;
                    break;
                case 0:
                    sparseCode = input.n(serialDesc, 0);
                    bitMask |= 1;
                    break;
                case 1:
                    sparseName = input.n(serialDesc, 1);
                    bitMask |= 2;
                    break;
                case 2:
                    sparseCount = input.v(serialDesc, 2);
                    bitMask |= 4;
                    break;
                default:
                    // An index outside 0 to 2 stops decoding with UnknownFieldException.
                    throw new kotlinx.serialization.UnknownFieldException(index);
            }
        }
        input.b(serialDesc);
        // The constructor takes count before code and name, so the order differs from index order.
        return new PlayFrom(bitMask, sparseCount, sparseCode, sparseName);
    }

    @Override
    public final T5.c_2[] d() {
        return W5.g0_2.b;
    }

    @Override
    public final T5.c_2[] e() {
        // Entries follow index order: string, string, int.
        return new T5.c_2[]{W5.u0_2.a, W5.u0_2.a, W5.M_2.a};
    }
}
