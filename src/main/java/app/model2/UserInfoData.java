/*
 * Immutable profile record holding an id, name, group id, group name, nickname and avatar URI. The
 * constructor takes groupId second, but equals, hashCode and toString all handle name before
 * groupId. A positional caller must follow the constructor order, not the printed order.
 */
package app.model2;

import kotlin.jvm.internal.Intrinsics;

public final class UserInfoData {
    public UserInfoData(int id, int groupId, String name, String groupName, String nickName, String avatarUri) {
        this.id = id;
        this.name = name;
        this.groupId = groupId;
        this.groupName = groupName;
        this.nickName = nickName;
        this.avatarUri = avatarUri;
    }

    /**
     * Strings use Intrinsics.areEqual, so a null name equals a null name. The ints are compared
     * with != and the first mismatch returns false.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UserInfoData)) return false;
        UserInfoData that = (UserInfoData) other;
        if (this.id != that.id) return false;
        if (!Intrinsics.areEqual(this.name, that.name)) return false;
        if (this.groupId != that.groupId) return false;
        if (!Intrinsics.areEqual(this.groupName, that.groupName)) return false;
        if (!Intrinsics.areEqual(this.nickName, that.nickName)) return false;
        if (!Intrinsics.areEqual(this.avatarUri, that.avatarUri)) return false;
        return true;
    }

    /**
     * All four strings are dereferenced, so hashCode needs them non-null. The two ints enter as
     * their own values; for example, a groupId of 3 adds 3 at its step.
     */
    @Override
    public final int hashCode() {
        int result;
        result = Integer.hashCode(this.id);
        result = 31 * result + this.name.hashCode();
        result = 31 * result + Integer.hashCode(this.groupId);
        result = 31 * result + this.groupName.hashCode();
        result = 31 * result + this.nickName.hashCode();
        result = 31 * result + this.avatarUri.hashCode();
        return result;
    }

    public final String groupName;

    @Override
    public final String toString() {
        return new StringBuilder("UserInfoData(id=").append(this.id).append(", name=").append(this.name).append(", groupId=").append(this.groupId).append(", groupName=").append(this.groupName).append(", nickName=").append(this.nickName).append(", avatarUri=").append(this.avatarUri).append(")").toString();
    }

    public final String name;

    public final String nickName;

    public final int id;

    public final int groupId;

    public final String avatarUri;
}
