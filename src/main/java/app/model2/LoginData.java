/*
 * Holds a token string and an int uuid; equality and hashing require both to match.
 */
package app.model2;

import kotlin.jvm.internal.Intrinsics;

public final class LoginData {
    public final String token;
    public final int uuid;

    public LoginData(String token, int uuid) {
        this.token = token;
        this.uuid = uuid;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoginData)) {
            return false;
        }
        LoginData loginData = (LoginData) obj;
        if (!Intrinsics.areEqual(this.token, loginData.token)) {
            return false;
        }
        return this.uuid == loginData.uuid;
    }

    @Override
    public final int hashCode() {
        // With token "a" (hash 97) and uuid 5 this gives 5 + 97 * 31 = 3012. token must be
        // non-null here.
        return Integer.hashCode(this.uuid) + (this.token.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "LoginData(token=" + this.token + ", uuid=" + this.uuid + ")";
    }
}
