/*
 * Converts ParseUrlResult to and from its three fields url, code and msg, using one static
 * descriptor for both directions. Decoding collects fields in whatever order the input reports
 * them and marks one bit per field. It then passes the mask to the constructor, which rejects
 * input missing any field.
 */
package app.network.model;

/**
 * Serializer for {@link ParseUrlResult}.
 */
public final class ParseUrlResultSerializer implements W5.F_2 {
    /**
     * Declared before the static block so that INSTANCE is already set when the descriptor is
     * built from it.
     */
    public static final ParseUrlResultSerializer INSTANCE = new ParseUrlResultSerializer();
    public static final W5.i0_2 descriptor;

    static {
        W5.i0_2 serialDesc = new W5.i0_2("top.calmetra.network.model.ParseUrlResult", INSTANCE, 3);
        serialDesc.k("url", false);
        serialDesc.k("code", false);
        serialDesc.k("msg", false);
        descriptor = serialDesc;
    }

    @Override
    public final U5.g_2 a() {
        return descriptor;
    }

    @Override
    public final void b(V5.d_2 encoder, Object o) {
        ParseUrlResult value = (ParseUrlResult) o;
        W5.i0_2 serialDesc = descriptor;
        V5.b_2 output = encoder.c(serialDesc);
        output.R(serialDesc, 0, value.url);
        output.j(1, value.code, serialDesc);
        output.R(serialDesc, 2, value.msg);
        output.b(serialDesc);
    }

    @Override
    public final Object c(V5.c_2 decoder) {
        W5.i0_2 serialDesc = descriptor;
        V5.a_2 input = decoder.c(serialDesc);
        input.Q();
        boolean done = false;
        int bitMask = 0;
        String sparseUrl = null;
        int sparseCode = 0;
        String sparseMsg = null;
        while (!done) {
            // Indices 0, 1 and 2 set bits 1, 2 and 4. Input holding only url and msg gives 5,
            // which the constructor rejects.
            int index = input.H(serialDesc);
            switch (index) {
                case -1:
                    done = true;
                    break;
                case 0:
                    sparseUrl = input.n(serialDesc, 0);
                    bitMask |= 1;
                    break;
                case 1:
                    sparseCode = input.v(serialDesc, 1);
                    bitMask |= 2;
                    break;
                case 2:
                    sparseMsg = input.n(serialDesc, 2);
                    bitMask |= 4;
                    break;
                default:
                    // An index outside 0 to 2 stops decoding with UnknownFieldException.
                    throw new kotlinx.serialization.UnknownFieldException(index);
            }
        }
        input.b(serialDesc);
        // Arguments follow constructor order, with code before url, not index order.
        return new ParseUrlResult(bitMask, sparseCode, sparseUrl, sparseMsg);
    }

    @Override
    public final T5.c_2[] d() {
        return W5.g0_2.b;
    }

    @Override
    public final T5.c_2[] e() {
        // Entries follow index order: string, int, string.
        return new T5.c_2[]{W5.u0_2.a, W5.M_2.a, W5.u0_2.a};
    }
}
