/*
 * Converts ContactConfig to and from three keys, nav_name, title and url, through one shared
 * instance and descriptor. It checks the required-field mask itself after the read loop, then
 * fills a newly constructed ContactConfig field by field.
 */
package app.network.model;

public final class ContactConfigSerializer implements W5.F_2 {
    public static final ContactConfigSerializer INSTANCE;
    public static final W5.i0_2 descriptor;

    static {
        ContactConfigSerializer contactConfigSerializer = new ContactConfigSerializer();
        INSTANCE = contactConfigSerializer;
        W5.i0_2 builder = new W5.i0_2("top.calmetra.network.model.ContactConfig", contactConfigSerializer, 3);
        builder.k("nav_name", false);
        builder.k("title", false);
        builder.k("url", false);
        descriptor = builder;
    }

    @Override
    public T5.c_2[] e() {
        W5.u0_2 stringSerializer = W5.u0_2.a;
        // One entry per element, all the same W5.u0_2.a object, matching the three elements the
        // decoder reads with n.
        return new T5.c_2[]{stringSerializer, stringSerializer, stringSerializer};
    }

    @Override
    public Object c(V5.c_2 decoder) {
        W5.i0_2 serialDescriptor = descriptor;
        V5.a_2 input = decoder.c(serialDescriptor);
        input.Q();
        String navName = null;
        String title = null;
        String url = null;
        boolean reading = true;
        // bit mask of the fields read so far
        int seen = 0;
        while (reading) {
            // Indices 0 and 1 are tested first; any other index that is not 2 raises
            // UnknownFieldException before url is read.
            int index = input.H(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                navName = input.n(serialDescriptor, 0);
                seen |= 1;
            } else if (index == 1) {
                title = input.n(serialDescriptor, 1);
                seen |= 2;
            } else {
                if (index != 2) {
                    throw new kotlinx.serialization.UnknownFieldException(index);
                }
                url = input.n(serialDescriptor, 2);
                seen |= 4;
            }
        }
        input.b(serialDescriptor);
        // All three keys are mandatory: 7 is bits 1, 2 and 4, so input holding only nav_name and
        // url yields 5 and no object is returned.
        if (7 != (seen & 7)) {
            t6.e_2.Q1(seen, 7, serialDescriptor);
            throw null;
        }
        // Fields are assigned only after the mask check passes, so no ContactConfig is built for
        // incomplete input.
        ContactConfig contactConfig = new ContactConfig();
        contactConfig.navName = navName;
        contactConfig.title = title;
        contactConfig.url = url;
        return contactConfig;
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
        ContactConfig contactConfig = (ContactConfig) value;
        W5.i0_2 serialDescriptor = descriptor;
        V5.b_2 output = encoder.c(serialDescriptor);
        output.R(serialDescriptor, 0, contactConfig.navName);
        output.R(serialDescriptor, 1, contactConfig.title);
        output.R(serialDescriptor, 2, contactConfig.url);
        output.b(serialDescriptor);
    }
}
