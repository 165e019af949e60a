/*
 * Encodes and decodes UserLogin through one shared instance and a seven-key descriptor. The
 * encoder writes the int id, five strings and the nested group by index. The decoder sets one bit
 * for each index it sees and passes the mask to the UserLogin constructor, which rejects any
 * missing key. The nested group goes through UserGroupSerializer.INSTANCE in encoding, decoding
 * and e(), so changes to the group's shape belong in that class.
 */
package app.network.model;

public final class UserLoginSerializer implements W5.F_2 {

    public static final UserLoginSerializer INSTANCE;

    public static final W5.i0_2 descriptor;

    static {
        UserLoginSerializer userLoginSerializer = new UserLoginSerializer();
        INSTANCE = userLoginSerializer;
        W5.i0_2 serialDescriptor = new W5.i0_2("top.calmetra.network.model.UserLogin", userLoginSerializer, 7);
        // Keys are registered in index order, 0 to 6. Each position must match the encode calls,
        // the decode cases and the e() array.
        serialDescriptor.k("user_id", false);
        serialDescriptor.k("token", false);
        serialDescriptor.k("user_name", false);
        serialDescriptor.k("user_nick_name", false);
        serialDescriptor.k("user_email", false);
        serialDescriptor.k("user_portrait", false);
        serialDescriptor.k("user_group", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final U5.g_2 a() {
        return descriptor;
    }

    @Override
    public final void b(V5.d_2 encoder, Object obj) {
        UserLogin value = (UserLogin) obj;
        W5.i0_2 desc = descriptor;
        V5.b_2 output = encoder.c(desc);
        output.j(0, value.userId, desc);
        output.R(desc, 1, value.token);
        output.R(desc, 2, value.userName);
        output.R(desc, 3, value.userNickName);
        output.R(desc, 4, value.userEmail);
        output.R(desc, 5, value.userPortrait);
        // The group is written with UserGroupSerializer.INSTANCE directly, because UserLogin keeps
        // no childSerializers array.
        output.L(desc, 6, UserGroupSerializer.INSTANCE, value.userGroup);
        output.b(desc);
    }

    @Override
    public final Object c(V5.c_2 decoder) {
        W5.i0_2 desc = descriptor;
        V5.a_2 input = decoder.c(desc);
        input.Q();
        int userId = 0;
        String token = null;
        String userName = null;
        String userNickName = null;
        String userEmail = null;
        String userPortrait = null;
        UserGroup userGroup = null;
        // Each case ORs in 1 << index. A full payload ends with bitMask = 1+2+4+8+16+32+64 = 127,
        // exactly what the constructor requires.
        int bitMask = 0;
        boolean running = true;
        while (running) {
            int index = input.H(desc);
            switch (index) {
                case -1: running = false; break;
                case 0: { userId = input.v(desc, 0); bitMask |= 1; break;}
                case 1: { token = input.n(desc, 1); bitMask |= 2; break;}
                case 2: { userName = input.n(desc, 2); bitMask |= 4; break;}
                case 3: { userNickName = input.n(desc, 3); bitMask |= 8; break;}
                case 4: { userEmail = input.n(desc, 4); bitMask |= 16; break;}
                case 5: { userPortrait = input.n(desc, 5); bitMask |= 32; break;}
                case 6: {
                    // The group decoded so far, which is null the first time, is passed back in
                    // together with the serializer.
                    userGroup = (UserGroup) input.M(desc, 6, UserGroupSerializer.INSTANCE, userGroup);
                    bitMask |= 64;
                    break;
                }
                default:
                    throw new kotlinx.serialization.UnknownFieldException(index);
            }
        }
        input.b(desc);
        return new UserLogin(bitMask, userId, token, userName, userNickName, userEmail, userPortrait, userGroup);
    }

    @Override
    public final T5.c_2[] d() {
        return W5.g0_2.b;
    }

    @Override
    public final T5.c_2[] e() {
        // Slot 0 matches the int userId. Slots 1 to 5 share one object that matches the five
        // string fields, and slot 6 is the group serializer.
        T5.c_2[] serializers = new T5.c_2[7];
        serializers[0] = W5.M_2.a;
        W5.u0_2 s = W5.u0_2.a;
        serializers[1] = s;
        serializers[2] = s;
        serializers[3] = s;
        serializers[4] = s;
        serializers[5] = s;
        serializers[6] = UserGroupSerializer.INSTANCE;
        return serializers;
    }
}
