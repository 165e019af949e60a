/*
 * Converts MessageResponse to and from a kotlinx.serialization format. A two-element descriptor,
 * built once in the static block, fixes code at index 0 and msg at index 1. The write method emits
 * both values by those indices. The read loop takes elements in whatever order the input reports
 * their indices and passes a bitmask of what it saw to the MessageResponse constructor, which
 * rejects a missing field.
 */
package app.network.model;

public final class MessageResponseSerializer implements W5.F_2 {
    public static final MessageResponseSerializer INSTANCE;
    public static final W5.i0_2 DESCRIPTOR;

    static {
        MessageResponseSerializer instance = new MessageResponseSerializer();
        INSTANCE = instance;
        W5.i0_2 descriptor = new W5.i0_2("top.calmetra.network.model.MessageResponse", instance, 2);
        descriptor.k("code", false);
        descriptor.k("msg", false);
        DESCRIPTOR = descriptor;
    }

    @Override
    public U5.g_2 a() {
        return DESCRIPTOR;
    }

    @Override
    public void b(V5.d_2 encoder, Object value) {
        MessageResponse self = (MessageResponse) value;
        W5.i0_2 descriptor = DESCRIPTOR;
        V5.b_2 output = encoder.c(descriptor);
        output.j(0, self.code, descriptor);
        output.R(descriptor, 1, self.msg);
        output.b(descriptor);
    }

    @Override
    public Object c(V5.c_2 decoder) {
        W5.i0_2 descriptor = DESCRIPTOR;
        V5.a_2 input = decoder.c(descriptor);

        input.Q();
        String message = null;
        int code = 0;
        int mask0 = 0;
        int index = 0;
        boolean keepOnReading = true;
        while (keepOnReading) {
            // An index of -1 ends the loop. Each read sets bit 1 << index, so reading both fields
            // yields mask 3.
            index = input.H(descriptor);
            switch (index) {
                case -1:
                    keepOnReading = false;
                    break;
                case 0:
                    code = input.v(descriptor, 0);
                    mask0 |= 1;
                    break;
                case 1:
                    message = input.n(descriptor, 1);
                    mask0 |= 2;
                    break;
                default:
                    // Any index beyond the two declared elements stops decoding instead of being
                    // skipped.
                    throw new kotlinx.serialization.UnknownFieldException(index);
            }
        }

        input.b(descriptor);
        return new MessageResponse(mask0, code, message);
    }

    @Override
    public T5.c_2[] d() {
        return W5.g0_2.b;
    }

    @Override
    public T5.c_2[] e() {
        // Entries follow descriptor index order: the one for the int code comes first, then the
        // one for the String msg. VideoDetailInfoSerializer uses these same two objects for its
        // int and String elements.
        return new T5.c_2[]{
                W5.M_2.a,
                W5.u0_2.a
        };
    }
}
