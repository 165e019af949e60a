/*
 * Holds one video entry with an id, a long type id and seven text fields. VideoSerializer reads
 * the type id as a k5.r_2 value, and the constructor checks the nine-bit presence mask before
 * unwrapping that value into the long field. equals compares the fields in declaration order and
 * hashCode folds them in the same order. toString converts the type id back through k5.r_2 before
 * printing it.
 */
package app.network.model;

import app.common.ErrorsKt;
import app.logging.FlowUtils;
import app.util.CommonUtils;

@kotlinx.serialization.Serializable
public final class Video {

    public static final VideoCompanion Companion = new VideoCompanion();
    public final int videoId;

    public final String name;

    public final String pic;

    /**
     * Stored as a plain long, copied from field a of the k5.r_2 passed to the constructor.
     */
    public final long typeId;

    public final String remarks;

    public final String actor;

    public final String year;

    public final String area;

    public final String videoClass;

    public Video(int seen, int videoId, String name, String pic, k5.r_2 typeId, String remarks, String actor, String year, String area, String videoClass) {
        // every field is required
        if (511 != (seen & 0x1ff)) {
            FlowUtils.throwMissingFields(seen, 511, VideoSerializer.descriptor);
            throw null;
        }
        this.videoId = videoId;
        this.name = name;
        this.pic = pic;
        this.typeId = typeId.a;
        this.remarks = remarks;
        this.actor = actor;
        this.year = year;
        this.area = area;
        this.videoClass = videoClass;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Video)) return false;
        Video video = (Video) other;
        if (this.videoId != video.videoId) return false;
        if (!o5.h_2.s(this.name, video.name)) return false;
        if (!o5.h_2.s(this.pic, video.pic)) return false;
        if (this.typeId != video.typeId) return false;
        if (!o5.h_2.s(this.remarks, video.remarks)) return false;
        if (!o5.h_2.s(this.actor, video.actor)) return false;
        if (!o5.h_2.s(this.year, video.year)) return false;
        if (!o5.h_2.s(this.area, video.area)) return false;
        return o5.h_2.s(this.videoClass, video.videoClass);
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.videoId);
        int nameHash = CommonUtils.combineStringHash(this.name, result * 31, 31);
        int picHash = CommonUtils.combineStringHash(this.pic, nameHash, 31);
        // The long typeId goes through ErrorsKt.combineLongHash, while the string fields use
        // CommonUtils.combineStringHash. videoClass's hash is added last.
        int typeIdHash = ErrorsKt.combineLongHash(this.typeId, picHash, 31);
        int remarksHash = CommonUtils.combineStringHash(this.remarks, typeIdHash, 31);
        int actorHash = CommonUtils.combineStringHash(this.actor, remarksHash, 31);
        int yearHash = CommonUtils.combineStringHash(this.year, actorHash, 31);
        int areaHash = CommonUtils.combineStringHash(this.area, yearHash, 31);
        return this.videoClass.hashCode() + areaHash;
    }

    @Override
    public final String toString() {
        // The type id is rendered through k5.r_2.a rather than appended as a raw long.
        String typeId = k5.r_2.a(this.typeId);
        StringBuilder sb = new StringBuilder("Video(videoId=");
        sb.append(this.videoId);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", pic=");
        sb.append(this.pic);
        sb.append(", typeId=");
        sb.append(typeId);
        sb.append(", remarks=");
        sb.append(this.remarks);
        sb.append(", actor=");
        sb.append(this.actor);
        sb.append(", year=");
        sb.append(this.year);
        sb.append(", area=");
        sb.append(this.area);
        sb.append(", class=");
        // The label class= names the videoClass field, matching its serialized key. finishToString
        // receives the builder, videoClass and the closing parenthesis.
        return ErrorsKt.finishToString(sb, this.videoClass, ")");
    }
}
