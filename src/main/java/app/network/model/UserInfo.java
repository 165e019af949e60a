/*
 * Holds a user's id, name, nickname, email, portrait and nested UserGroup: the same profile fields
 * as UserLogin, without the token. The constructor receives a six-bit presence mask from the
 * decoder and refuses to build unless all six bits are set. equals compares every field in
 * declaration order, hashCode folds them in the same order, and toString prints each field with
 * its label.
 */
package app.network.model;

import app.logging.FlowUtils;
import app.util.CommonUtils;

@kotlinx.serialization.Serializable
public final class UserInfo {

    public static final UserInfoCompanion Companion = new UserInfoCompanion();
    public final int userId;

    public final String userName;

    public final String userNickName;

    public final String userEmail;

    public final String userPortrait;

    public final UserGroup userGroup;

    public UserInfo(int seen, int userId, String userName, String userNickName, String userEmail, String userPortrait, UserGroup userGroup) {
        // every field is required
        if (63 != (seen & 0x3f)) {
            FlowUtils.throwMissingFields(seen, 63, UserInfoSerializer.descriptor);
            throw null;
        }
        this.userId = userId;
        this.userName = userName;
        this.userNickName = userNickName;
        this.userEmail = userEmail;
        this.userPortrait = userPortrait;
        this.userGroup = userGroup;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UserInfo)) return false;
        UserInfo userInfo = (UserInfo) other;
        if (this.userId != userInfo.userId) return false;
        if (!o5.h_2.s(this.userName, userInfo.userName)) return false;
        if (!o5.h_2.s(this.userNickName, userInfo.userNickName)) return false;
        if (!o5.h_2.s(this.userEmail, userInfo.userEmail)) return false;
        if (!o5.h_2.s(this.userPortrait, userInfo.userPortrait)) return false;
        return o5.h_2.s(this.userGroup, userInfo.userGroup);
    }

    @Override
    public final int hashCode() {
        // Hashing starts from userId's hash times 31 and threads the running value and 31 through
        // the helper for each string field. userGroup.hashCode() is added at the end, so userGroup
        // must be non-null.
        int result = Integer.hashCode(this.userId);
        int stringHash = CommonUtils.combineStringHash(this.userName, result * 31, 31);
        int nickHash = CommonUtils.combineStringHash(this.userNickName, stringHash, 31);
        int emailHash = CommonUtils.combineStringHash(this.userEmail, nickHash, 31);
        int portraitHash = CommonUtils.combineStringHash(this.userPortrait, emailHash, 31);
        return this.userGroup.hashCode() + portraitHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("UserInfo(userId=");
        sb.append(this.userId);
        sb.append(", userName=");
        sb.append(this.userName);
        sb.append(", userNickName=");
        sb.append(this.userNickName);
        sb.append(", userEmail=");
        sb.append(this.userEmail);
        sb.append(", userPortrait=");
        sb.append(this.userPortrait);
        sb.append(", userGroup=");
        // The group is appended through UserGroup.toString, so the output nests
        // UserGroup(groupId=..., groupName=...) inside this text.
        sb.append(this.userGroup);
        sb.append(")");
        return sb.toString();
    }
}
