/*
 * Returns the shared UserInfoSerializer.INSTANCE for UserInfo.
 */
package app.network.model;

public final class UserInfoCompanion {
    public T5.c_2 serializer() {
        return UserInfoSerializer.INSTANCE;
    }

}
