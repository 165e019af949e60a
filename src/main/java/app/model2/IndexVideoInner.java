/*
 * Describes one index section: an id, a name, a typeId, an enum request kind and a list of
 * entries. equals, hashCode and toString use all five fields, so sections compare by content,
 * including list order.
 */
package app.model2;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import app.util.CommonUtils;

public final class IndexVideoInner {
    public final int id;
    public final MoreReqType moreReqType;
    public final String name;
    public final int typeId;
    public final List videoList;

    /**
     * The ArrayList is stored as is, without copying, so the caller's later edits change this
     * object's equality and hash.
     */
    public IndexVideoInner(int id, String name, int typeId, MoreReqType moreReqType, ArrayList videoList) {
        this.id = id;
        this.name = name;
        this.typeId = typeId;
        this.moreReqType = moreReqType;
        this.videoList = videoList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IndexVideoInner)) {
            return false;
        }
        IndexVideoInner indexVideoInner = (IndexVideoInner) obj;
        if (this.id != indexVideoInner.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, indexVideoInner.name)) {
            return false;
        }
        if (this.typeId != indexVideoInner.typeId) {
            return false;
        }
        // Compared by reference, which is exact for enum constants because each constant exists
        // only once.
        if (this.moreReqType != indexVideoInner.moreReqType) {
            return false;
        }
        return Intrinsics.areEqual(this.videoList, indexVideoInner.videoList);
    }

    @Override
    public final int hashCode() {
        // moreReqType contributes the enum's identity-based hash, so the result is stable within
        // one run but can differ between runs and should not be persisted.
        return this.videoList.hashCode() + ((this.moreReqType.hashCode() + CommonUtils.combineIntHash(this.typeId, CommonUtils.combineStringHash(this.name, Integer.hashCode(this.id) * 31, 31), 31)) * 31);
    }

    @Override
    public final String toString() {
        return "IndexVideoInner(id=" + this.id + ", name=" + this.name + ", typeId=" + this.typeId + ", moreReqType=" + this.moreReqType + ", videoList=" + this.videoList + ")";
    }
}
