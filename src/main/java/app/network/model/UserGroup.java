/*
 * Holds a group id and name, built from a two-bit presence mask that must show both fields.
 * Equality, hashing and the text form all use those two fields.
 */
package app.network.model;

import app.logging.FlowUtils;

@kotlinx.serialization.Serializable
public final class UserGroup {

    public static final UserGroupCompanion Companion = new UserGroupCompanion();
    public final int groupId;

    public final String groupName;

    public UserGroup(int seen, int groupId, String groupName) {
        // every field is required
        if (3 != (seen & 3)) {
            FlowUtils.throwMissingFields(seen, 3, UserGroupSerializer.descriptor);
            throw null;
        }
        this.groupId = groupId;
        this.groupName = groupName;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UserGroup)) return false;
        UserGroup userGroup = (UserGroup) other;
        if (this.groupId != userGroup.groupId) return false;
        return o5.h_2.s(this.groupName, userGroup.groupName);
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.groupId);
        // The hash is groupId's hash times 31 plus the name's hash. groupName must therefore be
        // non-null whenever hashCode is called.
        return this.groupName.hashCode() + (result * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("UserGroup(groupId=");
        sb.append(this.groupId);
        sb.append(", groupName=");
        sb.append(this.groupName);
        sb.append(")");
        return sb.toString();
    }
}
