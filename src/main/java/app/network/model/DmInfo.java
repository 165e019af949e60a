/*
 * Holds a record of seven values: two int ids, four strings and a long createTime.
 * DmInfoSerializer decodes it and passes the constructor a bitmask of the elements it saw. The
 * constructor's parameter order follows the serialized element order, not the field declaration
 * order below. equals and hashCode both cover all seven fields.
 */
package app.network.model;

@kotlinx.serialization.Serializable
public final class DmInfo {
    public static final DmInfoCompanion Companion = new DmInfoCompanion();
    public final String color;
    public final String content;
    public final long createTime;
    public final int id;
    public final int userId;
    public final String userIp;
    public final String vTime;

    public DmInfo(int seen, int id, int userId, String userIp, String content, String color, String vTime, long createTime) {
        // All seven fields are required
        if (127 != (seen & 0x7f)) {
            // Example: with only create_time missing, seen is 63, and 63 & 127 = 63, so
            // construction fails here.
            t6.e_2.Q1(seen, 127, DmInfoSerializer.descriptor);
            throw null;
        }
        this.id = id;
        this.userId = userId;
        this.userIp = userIp;
        this.content = content;
        this.color = color;
        this.vTime = vTime;
        this.createTime = createTime;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DmInfo)) {
            return false;
        }
        DmInfo otherInfo = (DmInfo) other;
        int otherId = otherInfo.id;
        // id is compared first, so records with different ids return false before any string is
        // examined.
        if (this.id != otherId) {
            return false;
        }
        return this.userId == otherInfo.userId && o5.h_2.s(this.userIp, otherInfo.userIp) && o5.h_2.s(this.content, otherInfo.content) && o5.h_2.s(this.color, otherInfo.color) && o5.h_2.s(this.vTime, otherInfo.vTime) && this.createTime == otherInfo.createTime;
    }

    @Override
    public final int hashCode() {
        // The chain starts from Integer.hashCode(id) * 31, passes userId and then the four strings
        // in turn through n0.p_2.a and n0.p_2.b in serial order, and adds
        // Long.hashCode(createTime) last.
        return Long.hashCode(this.createTime) + n0.p_2.b(this.vTime, n0.p_2.b(this.color, n0.p_2.b(this.content, n0.p_2.b(this.userIp, n0.p_2.a(this.userId, Integer.hashCode(this.id) * 31, 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("DmInfo(id=");
        sb.append(this.id);
        sb.append(", userId=");
        sb.append(this.userId);
        sb.append(", userIp=");
        sb.append(this.userIp);
        sb.append(", content=");
        sb.append(this.content);
        sb.append(", color=");
        sb.append(this.color);
        sb.append(", vTime=");
        sb.append(this.vTime);
        sb.append(", createTime=");
        return A0.w_2.r(sb, this.createTime, ")");
    }
}
