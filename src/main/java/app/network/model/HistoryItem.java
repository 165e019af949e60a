/*
 * Model of one entry with ten required final fields: two int ids, three long time values, a
 * section name and index, a player code, a name and a picture string. Its constructor takes a
 * bitmask from HistoryItemSerializer and refuses to build unless all ten bits are present. equals,
 * hashCode and toString each cover every field in the same fixed order.
 */
package app.network.model;

@kotlinx.serialization.Serializable
public final class HistoryItem {
    public final int id;
    public final int vodId;
    public final long lastPlayTime;
    public final long watchTime;
    public final long totalTime;
    public final String videoSectionName;
    public final int videoSectionIndex;
    public final String playerCode;
    /**
     * Read from and written to the key "name", not "vod_name", per HistoryItemSerializer's
     * descriptor.
     */
    public final String vodName;
    /**
     * Stored under the key "pic".
     */
    public final String vodPic;
    public static final HistoryItemCompanion Companion = new HistoryItemCompanion();

    public HistoryItem(int value, int id, int vodId, long lastPlayTime, long watchTime, long totalTime, String videoSectionName, int videoSectionIndex, String playerCode, String vodName, String vodPic) {
        // every field is required; all bits of the seen mask must be set
        if (1023 != (value & 1023)) {
             t6.e_2.Q1(value, 1023, HistoryItemSerializer.descriptor);
             throw null;
        } else {
             this.id = id;
             this.vodId = vodId;
             this.lastPlayTime = lastPlayTime;
             this.watchTime = watchTime;
             this.totalTime = totalTime;
             this.videoSectionName = videoSectionName;
             this.videoSectionIndex = videoSectionIndex;
             this.playerCode = playerCode;
             this.vodName = vodName;
             this.vodPic = vodPic;
        }
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof HistoryItem)) {
            return false;
        } else {
            HistoryItem item = (HistoryItem) object;
            // Checks run in field order and stop at the first failing one. Ints and longs compare
            // by value; the four strings go through o5.h_2.s.
            if (this.id != item.id) {
                return false;
            } else if (this.vodId != item.vodId) {
                return false;
            } else if (this.lastPlayTime != item.lastPlayTime) {
                return false;
            } else if (this.watchTime != item.watchTime) {
                return false;
            } else if (this.totalTime != item.totalTime) {
                return false;
            } else if (!o5.h_2.s(this.videoSectionName, item.videoSectionName)) {
                return false;
            } else if (this.videoSectionIndex != item.videoSectionIndex) {
                return false;
            } else if (!o5.h_2.s(this.playerCode, item.playerCode)) {
                return false;
            } else if (!o5.h_2.s(this.vodName, item.vodName)) {
                return false;
            } else if (!o5.h_2.s(this.vodPic, item.vodPic)) {
                return false;
            }

            return true;
        }
    }

    public int hashCode() {
        // Each field joins the running result with 31, in the same order equals uses, and vodPic's
        // hash is added last without a multiplier.
        int result = Integer.hashCode(this.id) * 31;
        result = n0.p_2.a(this.vodId, result, 31);
        result = A0.w_2.a(this.lastPlayTime, result, 31);
        result = A0.w_2.a(this.watchTime, result, 31);
        result = A0.w_2.a(this.totalTime, result, 31);
        result = n0.p_2.b(this.videoSectionName, result, 31);
        result = n0.p_2.a(this.videoSectionIndex, result, 31);
        result = n0.p_2.b(this.playerCode, result, 31);
        result = n0.p_2.b(this.vodName, result, 31);
        return this.vodPic.hashCode() + result;
    }

    public String toString() {
        return A0.w_2.s(new StringBuilder("HistoryItem(id=").append(this.id).append(", vodId=").append(this.vodId)
                .append(", lastPlayTime=").append(this.lastPlayTime).append(", watchTime=").append(this.watchTime)
                .append(", totalTime=").append(this.totalTime).append(", videoSectionName=").append(this.videoSectionName)
                .append(", videoSectionIndex=").append(this.videoSectionIndex).append(", playerCode=").append(this.playerCode)
                .append(", vodName=").append(this.vodName).append(", vodPic="), this.vodPic, ")");
    }


}
