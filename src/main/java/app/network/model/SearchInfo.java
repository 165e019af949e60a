/*
 * Holds a record of eight values: an int videoId and seven strings. SearchInfoSerializer decodes
 * it with a bitmask of the elements seen, and the constructor requires all eight bits. Two serial
 * names differ from their fields: videoId travels as vod_id, and className as class, a Java
 * reserved word that cannot name a field. toString prints className with the label class=.
 */
package app.network.model;

@kotlinx.serialization.Serializable
public final class SearchInfo {
    public static final SearchInfoCompanion Companion = new SearchInfoCompanion();
    public final String actor;
    public final String area;
    public final String className;
    public final String name;
    public final String pic;
    public final String remarks;
    public final String year;
    public final int videoId;

    public SearchInfo(int seen, int videoId, String name, String pic, String area, String year, String remarks, String actor, String className) {
        // All eight fields are required
        if (255 != (seen & 0xff)) {
            // Example: a record lacking only class yields seen = 127, and 127 & 255 = 127, so
            // construction fails.
            t6.e_2.Q1(seen, 255, SearchInfoSerializer.descriptor);
            throw null;
        }
        this.videoId = videoId;
        this.name = name;
        this.pic = pic;
        this.area = area;
        this.year = year;
        this.remarks = remarks;
        this.actor = actor;
        this.className = className;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SearchInfo)) {
            return false;
        }
        SearchInfo otherInfo = (SearchInfo) other;
        int otherVideoId = otherInfo.videoId;
        boolean sameVideoId = this.videoId == otherVideoId;
        return sameVideoId && o5.h_2.s(this.name, otherInfo.name) && o5.h_2.s(this.pic, otherInfo.pic) && o5.h_2.s(this.area, otherInfo.area) && o5.h_2.s(this.year, otherInfo.year) && o5.h_2.s(this.remarks, otherInfo.remarks) && o5.h_2.s(this.actor, otherInfo.actor) && o5.h_2.s(this.className, otherInfo.className);
    }

    @Override
    public final int hashCode() {
        // className is dereferenced directly, so it must be non-null; the other six strings go
        // through n0.p_2.b, starting from Integer.hashCode(videoId) * 31.
        return this.className.hashCode() + n0.p_2.b(this.actor, n0.p_2.b(this.remarks, n0.p_2.b(this.year, n0.p_2.b(this.area, n0.p_2.b(this.pic, n0.p_2.b(this.name, Integer.hashCode(this.videoId) * 31, 31), 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("SearchInfo(videoId=");
        sb.append(this.videoId);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", pic=");
        sb.append(this.pic);
        sb.append(", area=");
        sb.append(this.area);
        sb.append(", year=");
        sb.append(this.year);
        sb.append(", remarks=");
        sb.append(this.remarks);
        sb.append(", actor=");
        sb.append(this.actor);
        sb.append(", class=");
        return A0.w_2.s(sb, this.className, ")");
    }
}
