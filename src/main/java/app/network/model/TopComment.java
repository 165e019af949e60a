/*
 * Model of three required final strings, name, userPortrait and content, created by
 * TopCommentSerializer with a bitmask of the fields it read. equals, hashCode and toString all
 * cover the three fields in that order.
 */
package app.network.model;

@kotlinx.serialization.Serializable
public final class TopComment {
    public final String name;
    public final String userPortrait;
    public final String content;
    public static final TopCommentCompanion Companion = new TopCommentCompanion();

    public TopComment(int seen, String name, String userPortrait, String content) {
        // every field is required; all bits of the seen mask must be set
        if (7 != (seen & 7)) {
            t6.e_2.Q1(seen, 7, TopCommentSerializer.descriptor);
            throw null;
        } else {
            this.name = name;
            this.userPortrait = userPortrait;
            this.content = content;
        }
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof TopComment)) {
            return false;
        } else {
            TopComment other = (TopComment) object;
            if (!o5.h_2.s(this.name, other.name)) {
                return false;
            } else if (!o5.h_2.s(this.userPortrait, other.userPortrait)) {
                return false;
            } else if (!o5.h_2.s(this.content, other.content)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public int hashCode() {
        // Starts from name's hash times 31, folds in userPortrait, then adds content's hash last.
        int result = this.name.hashCode() * 31;
        result = n0.p_2.b(this.userPortrait, result, 31);
        return this.content.hashCode() + result;
    }

    public String toString() {
        return A0.w_2.s(new StringBuilder("TopComment(name=").append(this.name).append(", userPortrait=").append(this.userPortrait)
                .append(", content="), this.content, ")");
    }
}
