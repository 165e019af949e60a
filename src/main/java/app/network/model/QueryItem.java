/*
 * Immutable record of one search hit with nine required values, built by QueryItemSerializer's
 * decoder, which passes typeId, timeAdd and hits wrapped in k5.r_2 and the rest as plain values.
 * Equality, hashing and text form cover every field.
 */
package app.network.model;

@kotlinx.serialization.Serializable
public final class QueryItem {
    public static final QueryItemCompanion Companion = new QueryItemCompanion();
    public final String en;
    public final long hits;
    public final String name;
    public final String pic;
    public final String remarks;
    public final float score;
    public final long timeAdd;
    public final long typeId;
    public final int videoId;

    /**
     * seen holds nine bits in descriptor order, 1 for videoId up to 256 for hits; 511 means all
     * present, while e.g. 255, with hits missing, stops construction.
     */
    public QueryItem(int seen, int videoId, String name, String pic, float score, k5.r_2 typeId, String en, k5.r_2 timeAdd, String remarks, k5.r_2 hits) {
        // all nine fields are required
        if (511 != (seen & 511)) {
            t6.e_2.Q1(seen, 511, QueryItemSerializer.descriptor);
            throw null;
        }
        this.videoId = videoId;
        this.name = name;
        this.pic = pic;
        this.score = score;
        // The three wrapped values are stored as longs read from their a field, so the object
        // holds no reference to the wrappers.
        this.typeId = typeId.a;
        this.en = en;
        this.timeAdd = timeAdd.a;
        this.remarks = remarks;
        this.hits = hits.a;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QueryItem)) {
            return false;
        }
        QueryItem queryItem = (QueryItem) obj;
        // score uses Float.compare rather than ==, so two NaN scores count as equal and 0.0f
        // differs from -0.0f, consistent with Float.hashCode in hashCode.
        if (this.videoId != queryItem.videoId || !o5.h_2.s(this.name, queryItem.name) || !o5.h_2.s(this.pic, queryItem.pic) || Float.compare(this.score, queryItem.score) != 0) {
            return false;
        }
        return this.typeId == queryItem.typeId && o5.h_2.s(this.en, queryItem.en) && this.timeAdd == queryItem.timeAdd && o5.h_2.s(this.remarks, queryItem.remarks) && this.hits == queryItem.hits;
    }

    public int hashCode() {
        int hash = Integer.hashCode(this.videoId) * 31;
        hash = n0.p_2.b(this.name, hash, 31);
        hash = n0.p_2.b(this.pic, hash, 31);
        hash = (Float.hashCode(this.score) + hash) * 31;
        hash = A0.w_2.a(this.typeId, hash, 31);
        hash = n0.p_2.b(this.en, hash, 31);
        hash = A0.w_2.a(this.timeAdd, hash, 31);
        hash = n0.p_2.b(this.remarks, hash, 31);
        return Long.hashCode(this.hits) + hash;
    }

    public String toString() {
        // The three long fields go through k5.r_2.a to get their text, while the other fields are
        // appended directly.
        String typeIdText = k5.r_2.a(this.typeId);
        String timeAddText = k5.r_2.a(this.timeAdd);
        String hitsText = k5.r_2.a(this.hits);
        StringBuilder sb = new StringBuilder("QueryItem(videoId=");
        sb.append(this.videoId);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", pic=");
        sb.append(this.pic);
        sb.append(", score=");
        sb.append(this.score);
        sb.append(", typeId=");
        sb.append(typeIdText);
        sb.append(", en=");
        sb.append(this.en);
        sb.append(", timeAdd=");
        sb.append(timeAddText);
        sb.append(", remarks=");
        sb.append(this.remarks);
        sb.append(", hits=");
        sb.append(hitsText);
        sb.append(")");
        return sb.toString();
    }
}
