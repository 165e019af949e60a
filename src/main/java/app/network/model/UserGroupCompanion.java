package app.network.model;

public final class UserGroupCompanion {

    /**
     * Returns the shared UserGroupSerializer.INSTANCE from serializer() for callers of
     * UserGroup.Companion.
     */
    public final T5.c_2 serializer() {
        return UserGroupSerializer.INSTANCE;
    }
}
