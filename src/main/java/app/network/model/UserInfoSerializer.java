/*
 * Encodes and decodes UserInfo with a descriptor of six required keys made at class load: an int
 * id, four strings and a nested user group. b writes them as indices 0 to 5 and hands the group to
 * UserGroupSerializer.INSTANCE. c reads indexed values in any order, marks one bitmask bit per
 * field and passes the mask and values to UserInfo's constructor.
 */
package app.network.model;

public final class UserInfoSerializer implements W5.F_2 {
    public static final UserInfoSerializer INSTANCE;
    public static final W5.i0_2 descriptor;


    public UserInfoSerializer() {
    }

    @Override
    public U5.g_2 a() {
        return descriptor;
    }

    @Override
    public void b(V5.d_2 encoder, Object value) {
        UserInfo self = (UserInfo) value;
        W5.i0_2 desc = descriptor;
        V5.b_2 output = encoder.c(desc);

        // Index order here must stay equal to the k calls and c's switch: userName is 1 and
        // userNickName is 2.
        output.j(0, self.userId, desc);
        output.R(desc, 1, self.userName);
        output.R(desc, 2, self.userNickName);
        output.R(desc, 3, self.userEmail);
        output.R(desc, 4, self.userPortrait);
        // The group is written through UserGroupSerializer.INSTANCE, the same instance c and e
        // use.
        output.L(desc, 5, UserGroupSerializer.INSTANCE, self.userGroup);
        output.b(desc);
    }

    @Override
    public Object c(V5.c_2 decoder) {
        W5.i0_2 serialDescriptor = descriptor;
        V5.a_2 input = decoder.c(serialDescriptor);
        input.Q();
        // Bits 1 to 32 track indices 0 to 5. Missing keys leave 0 or null and a clear bit.
        int seen = 0;
        int userId = 0;
        // Declared before userName but filled from index 2 ("user_nick_name"); the constructor
        // call still passes userName before nickName.
        String nickName = null;
        String userName = null;
        String userEmail = null;
        String userPortrait = null;
        UserGroup userGroup = null;
        boolean s = true;

        while (s) {
            int index = input.H(serialDescriptor);
            switch (index) {
                // -1 ends reading; indices above 5 throw UnknownFieldException.
                case -1:
                    s = false;
                    break;
                case 0:
                    userId = input.v(serialDescriptor, 0);
                    seen |= 1;
                    break;
                case 1:
                    userName = input.n(serialDescriptor, 1);
                    seen |= 2;
                    break;
                case 2:
                    nickName = input.n(serialDescriptor, 2);
                    seen |= 4;
                    break;
                case 3:
                    userEmail = input.n(serialDescriptor, 3);
                    seen |= 8;
                    break;
                case 4:
                    userPortrait = input.n(serialDescriptor, 4);
                    seen |= 16;
                    break;
                case 5:
                    // The current userGroup is passed back in, so a repeated key hands the earlier
                    // group to M instead of null.
                    userGroup = (UserGroup)input.M(serialDescriptor, 5, UserGroupSerializer.INSTANCE, userGroup);
                    seen |= 32;
                    break;
                default:
                    throw new kotlinx.serialization.UnknownFieldException(index);
            }
        }

        input.b(serialDescriptor);
        // The mask goes first, ahead of the values in constructor order.
        return new UserInfo(seen, userId, userName, nickName, userEmail, userPortrait, userGroup);
    }

    @Override
    public T5.c_2[] d() {
        return W5.g0_2.b;
    }
    @Override
    public T5.c_2[] e() {
        // A new array is built per call. Slot 5 reuses UserGroupSerializer.INSTANCE, so the nested
        // group goes through one serializer in b, c and e.
        T5.c_2[] serializers = new T5.c_2[6];

        serializers[0] = W5.M_2.a;
        W5.u0_2 stringSerializer = W5.u0_2.a;
        serializers[1] = stringSerializer;
        serializers[2] = stringSerializer;
        serializers[3] = stringSerializer;
        serializers[4] = stringSerializer;
        serializers[5] = UserGroupSerializer.INSTANCE;

        return serializers;
    }

    static {
        // INSTANCE is assigned before the descriptor, which receives it and a count of six. The
        // keys follow in index order, all with the user_ prefix.
        UserInfoSerializer serializer = new UserInfoSerializer();
        INSTANCE = serializer;
        W5.i0_2 desc = new W5.i0_2("top.calmetra.network.model.UserInfo", serializer, 6);
        desc.k("user_id", false);
        desc.k("user_name", false);
        desc.k("user_nick_name", false);
        desc.k("user_email", false);
        desc.k("user_portrait", false);
        desc.k("user_group", false);
        descriptor = desc;
    }
}
