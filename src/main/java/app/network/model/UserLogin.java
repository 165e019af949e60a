/*
 * Holds the login response: a user id, a token, profile strings and a nested UserGroup.
 * UserLoginSerializer decodes seven keys into a seven-bit mask. The constructor checks that mask
 * before assigning anything, so a partly filled object is never built. equals, hashCode and
 * toString cover all seven fields, token included, in declaration order.
 */
package app.network.model;

import app.logging.FlowUtils;
import app.util.CommonUtils;

@kotlinx.serialization.Serializable
public final class UserLogin {

    public static final UserLoginCompanion Companion = new UserLoginCompanion();
    public final int userId;

    public final String token;

    public final String userName;

    public final String userNickName;

    public final String userEmail;

    public final String userPortrait;

    public final UserGroup userGroup;

    public UserLogin(int seen, int userId, String token, String userName, String userNickName, String userEmail, String userPortrait, UserGroup userGroup) {
        // every field is required
        if (127 != (seen & 0x7f)) {
            FlowUtils.throwMissingFields(seen, 127, UserLoginSerializer.descriptor);
            throw null;
        }
        this.userId = userId;
        this.token = token;
        this.userName = userName;
        this.userNickName = userNickName;
        this.userEmail = userEmail;
        this.userPortrait = userPortrait;
        this.userGroup = userGroup;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UserLogin)) return false;
        UserLogin userLogin = (UserLogin) other;
        if (this.userId != userLogin.userId) return false;
        if (!o5.h_2.s(this.token, userLogin.token)) return false;
        if (!o5.h_2.s(this.userName, userLogin.userName)) return false;
        if (!o5.h_2.s(this.userNickName, userLogin.userNickName)) return false;
        if (!o5.h_2.s(this.userEmail, userLogin.userEmail)) return false;
        if (!o5.h_2.s(this.userPortrait, userLogin.userPortrait)) return false;
        return o5.h_2.s(this.userGroup, userLogin.userGroup);
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.userId);
        // The token is folded in right after userId times 31, matching its place in equals. Each
        // later string step passes the running hash and 31 to the helper.
        int tokenHash = CommonUtils.combineStringHash(this.token, result * 31, 31);
        int nameHash = CommonUtils.combineStringHash(this.userName, tokenHash, 31);
        int nickHash = CommonUtils.combineStringHash(this.userNickName, nameHash, 31);
        int emailHash = CommonUtils.combineStringHash(this.userEmail, nickHash, 31);
        int portraitHash = CommonUtils.combineStringHash(this.userPortrait, emailHash, 31);
        // userGroup's hash is UserGroup's own id-and-name hash, added without a further multiply.
        return this.userGroup.hashCode() + portraitHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("UserLogin(userId=");
        sb.append(this.userId);
        sb.append(", token=");
        sb.append(this.token);
        sb.append(", userName=");
        sb.append(this.userName);
        sb.append(", userNickName=");
        sb.append(this.userNickName);
        sb.append(", userEmail=");
        sb.append(this.userEmail);
        sb.append(", userPortrait=");
        sb.append(this.userPortrait);
        sb.append(", userGroup=");
        // The group prints through UserGroup.toString, nested inside this text.
        sb.append(this.userGroup);
        sb.append(")");
        return sb.toString();
    }
}
