/*
 * Encodes and decodes TopComment with a descriptor of three required string keys created at class
 * load. b writes name, userPortrait and content as indices 0 to 2. c reads them in any order,
 * records each in a bitmask and passes the mask to TopComment's constructor, which rejects input
 * missing any key.
 */
package app.network.model;

public final class TopCommentSerializer implements W5.F_2 {
    public static final TopCommentSerializer INSTANCE;
    public static final W5.i0_2 descriptor;
    public TopCommentSerializer() {

    }

    @Override
    public U5.g_2 a() {
        return descriptor;
    }

    @Override
    public void b(V5.d_2 encoder, Object value) {
        TopComment self = (TopComment) value;
        W5.i0_2 desc = descriptor;
        V5.b_2 output = encoder.c(desc);
        // Index order 0 to 2 must match the k calls in the static block; userPortrait goes out at
        // index 1, the key "user_portrait".
        output.R(desc, 0, self.name);
        output.R(desc, 1, self.userPortrait);
        output.R(desc, 2, self.content);
        output.b(desc);
    }

    @Override
    public Object c(V5.c_2 decoder) {
        W5.i0_2 serialDescriptor = descriptor;
        V5.a_2 input = decoder.c(serialDescriptor);
        input.Q();
        // Bits 1, 2 and 4 stand for name, userPortrait and content. Missing keys leave null and a
        // clear bit.
        int seen = 0;
        String name = null;
        String userPortrait = null;
        String content = null;
        boolean s = true;
        while (s) {
            int index = input.H(serialDescriptor);
            switch (index) {
                // -1 ends reading; any index past 2 throws UnknownFieldException.
                case -1:
                    s = false;
                    break;
                case 0:
                    name = input.n(serialDescriptor, 0);
                    seen |= 1;
                    break;
                case 1:
                    userPortrait = input.n(serialDescriptor, 1);
                    seen |= 2;
                    break;
                case 2:
                    content = input.n(serialDescriptor, 2);
                    seen |= 4;
                    break;
                default:
                    throw new kotlinx.serialization.UnknownFieldException(index);
            }
        }
        input.b(serialDescriptor);
        // The mask comes first so the constructor can judge completeness before assigning the
        // strings.
        return new TopComment(seen, name, userPortrait, content);
    }

    @Override
    public T5.c_2[] d() {
        return W5.g0_2.b;
    }

    @Override
    public T5.c_2[] e() {
        // All three slots hold the same W5.u0_2.a, matching the three String fields, and a new
        // array is returned per call.
        T5.c_2[] childSerializers = new T5.c_2[3];
        W5.u0_2 stringSerializer = W5.u0_2.a;
        childSerializers[0] = stringSerializer;
        childSerializers[1] = stringSerializer;
        childSerializers[2] = stringSerializer;
        return childSerializers;
    }

    static {
        // INSTANCE is assigned first, and the same object is given to the three-element
        // descriptor.
        TopCommentSerializer serializer = new TopCommentSerializer();
        INSTANCE = serializer;
        W5.i0_2 desc = new W5.i0_2("top.calmetra.network.model.TopComment", serializer, 3);
        desc.k("name", false);
        desc.k("user_portrait", false);
        desc.k("content", false);
        descriptor = desc;
    }
}
