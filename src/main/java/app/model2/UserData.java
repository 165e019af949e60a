/*
 * Pairs a numeric user id with a token string; equality needs both to match.
 */
package app.model2;

import kotlin.jvm.internal.Intrinsics;

public final class UserData {
    public UserData(int id, String token) {
        this.id = id;
        this.token = token;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UserData)) return false;
        UserData that = (UserData) other;
        if (this.id != that.id) return false;
        if (!Intrinsics.areEqual(this.token, that.token)) return false;
        return true;
    }

    /**
     * Example: id 1 and token "a" give 31 * 1 + 97 = 128.
     */
    @Override
    public final int hashCode() {
        int result;
        result = Integer.hashCode(this.id);
        result = 31 * result + this.token.hashCode();
        return result;
    }

    /**
     * The token is printed verbatim, so any log of this object carries it.
     */
    @Override
    public final String toString() {
        return "UserData(id=" + this.id + ", token=" + this.token + ")";
    }

    public final int id;

    public final String token;
}
