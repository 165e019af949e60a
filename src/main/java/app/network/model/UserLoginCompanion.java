package app.network.model;

public final class UserLoginCompanion {

    /**
     * Returns the shared UserLoginSerializer.INSTANCE from serializer() for callers of
     * UserLogin.Companion.
     */
    public final T5.c_2 serializer() {
        return UserLoginSerializer.INSTANCE;
    }
}
