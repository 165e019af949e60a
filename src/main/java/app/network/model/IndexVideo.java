/*
 * Carries one index section: an id, a name, two integer type fields and a list of Video entries.
 * IndexVideoSerializer turns the keys it reads into the five-bit mask passed to the constructor.
 * It also reads childSerializers for the list slot, both when writing and when listing its child
 * serializers. Equality, hashing and the text form all use the fields in declaration order.
 */
package app.network.model;

import app.logging.FlowUtils;
import app.util.CommonUtils;
import java.util.List;

@kotlinx.serialization.Serializable
public final class IndexVideo {

    public static final IndexVideoCompanion Companion = new IndexVideoCompanion();

    /**
     * Only index 4 (vList) is non-null. It wraps VideoSerializer.INSTANCE and is shared with
     * IndexVideoSerializer for encoding, decoding and e().
     */
    public static final T5.c_2[] childSerializers;

    public final int id;

    public final String name;

    public final int typeId;

    public final int moreReqType;

    public final List<Video> vList;

    public IndexVideo(int seen, int id, String name, int typeId, int moreReqType, List<Video> vList) {
        // every field is required
        if (31 != (seen & 0x1f)) {
            FlowUtils.throwMissingFields(seen, 31, IndexVideoSerializer.descriptor);
            throw null;
        }
        this.id = id;
        this.name = name;
        this.typeId = typeId;
        this.moreReqType = moreReqType;
        this.vList = vList;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof IndexVideo)) return false;
        IndexVideo indexVideo = (IndexVideo) other;
        if (this.id != indexVideo.id) return false;
        if (!o5.h_2.s(this.name, indexVideo.name)) return false;
        if (this.typeId != indexVideo.typeId) return false;
        if (this.moreReqType != indexVideo.moreReqType) return false;
        return o5.h_2.s(this.vList, indexVideo.vList);
    }

    @Override
    public final int hashCode() {
        // The id hash is multiplied by 31 before the name is folded in. Each later step passes the
        // running value and 31 to a helper, and vList's hash is added last without a further
        // multiply.
        int result = Integer.hashCode(this.id);
        int nameHash = CommonUtils.combineStringHash(this.name, result * 31, 31);
        int typeIdHash = CommonUtils.combineIntHash(this.typeId, nameHash, 31);
        int reqTypeHash = CommonUtils.combineIntHash(this.moreReqType, typeIdHash, 31);
        return this.vList.hashCode() + reqTypeHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("IndexVideo(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", typeId=");
        sb.append(this.typeId);
        sb.append(", moreReqType=");
        sb.append(this.moreReqType);
        sb.append(", vlist=");
        sb.append(this.vList);
        sb.append(")");
        return sb.toString();
    }

    static {
        childSerializers = new T5.c_2[]{null, null, null, null, new W5.d_2(VideoSerializer.INSTANCE, 0)};
    }
}
