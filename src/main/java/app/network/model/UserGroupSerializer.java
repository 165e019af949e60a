/*
 * Encodes and decodes UserGroup with the keys group_id and group_name at indices 0 and 1. Decoding
 * reads indices until -1, setting bit 1 for the id and bit 2 for the name. It hands the mask to
 * the UserGroup constructor, which runs the presence check. UserLoginSerializer reuses INSTANCE
 * for its nested group, so a change here also changes the login format.
 */
package app.network.model;

public final class UserGroupSerializer implements W5.F_2 {

    public static final UserGroupSerializer INSTANCE;

    public static final W5.i0_2 descriptor;

    static {
        UserGroupSerializer userGroupSerializer = new UserGroupSerializer();
        INSTANCE = userGroupSerializer;
        W5.i0_2 serialDescriptor = new W5.i0_2("top.calmetra.network.model.UserInfo.UserGroup", userGroupSerializer, 2);
        serialDescriptor.k("group_id", false);
        serialDescriptor.k("group_name", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final U5.g_2 a() {
        return descriptor;
    }

    @Override
    public final void b(V5.d_2 encoder, Object obj) {
        UserGroup value = (UserGroup) obj;
        W5.i0_2 desc = descriptor;
        V5.b_2 output = encoder.c(desc);
        // Writes index 0, then index 1, matching the order of the descriptor keys.
        output.j(0, value.groupId, desc);
        output.R(desc, 1, value.groupName);
        output.b(desc);
    }

    @Override
    public final Object c(V5.c_2 decoder) {
        W5.i0_2 desc = descriptor;
        V5.a_2 input = decoder.c(desc);
        input.Q();
        String groupName = null;
        int groupId = 0;
        int bitMask = 0;
        boolean running = true;
        while (running) {
            int index = input.H(desc);
            switch (index) {
                case -1: running = false; break;
                case 0: {
                    groupId = input.v(desc, 0);
                    bitMask |= 1;
                    break;
                }
                case 1: {
                    groupName = input.n(desc, 1);
                    bitMask |= 2;
                    break;
                }
                default:
                    // Any index other than 0 or 1 throws UnknownFieldException.
                    throw new kotlinx.serialization.UnknownFieldException(index);
            }
        }
        input.b(desc);
        return new UserGroup(bitMask, groupId, groupName);
    }

    @Override
    public final T5.c_2[] d() {
        return W5.g0_2.b;
    }

    @Override
    public final T5.c_2[] e() {
        // The entries follow descriptor order: index 0 matches the int groupId and index 1 matches
        // the String groupName.
        return new T5.c_2[]{W5.M_2.a, W5.u0_2.a};
    }
}
