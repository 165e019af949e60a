/*
 * Holds one history row in seven final fields: an int vodId, three strings and three long time
 * values. equals compares the fields in constructor order and stops at the first difference.
 * hashCode folds in the same fields, so equal rows hash alike, and toString prints each field with
 * its label.
 */
package app.model2;

import helpers.DataClassUtils;
import kotlin.jvm.internal.Intrinsics;

public final class HistoryVideoItemData {
    public final String imageUri;
    public final long lastPlayTime;
    public final String name;
    public final long totalTime;
    public final String videoSectionName;
    public final int vodId;
    public final long watchTime;

    /**
     * The argument order matches the order used by equals, hashCode and toString, so positional
     * calls line up with those printouts.
     */
    public HistoryVideoItemData(int vodId, String name, String imageUri, long watchTime, long lastPlayTime, long totalTime, String videoSectionName) {
        this.vodId = vodId;
        this.name = name;
        this.imageUri = imageUri;
        this.watchTime = watchTime;
        this.lastPlayTime = lastPlayTime;
        this.totalTime = totalTime;
        this.videoSectionName = videoSectionName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HistoryVideoItemData)) {
            return false;
        }
        HistoryVideoItemData historyVideoItemData = (HistoryVideoItemData) obj;
        // Returns false at the first unequal field. The three long times are compared by value and
        // the strings with Intrinsics.areEqual, so null equals only null.
        if (this.vodId != historyVideoItemData.vodId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, historyVideoItemData.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageUri, historyVideoItemData.imageUri)) {
            return false;
        }
        if (this.watchTime != historyVideoItemData.watchTime) {
            return false;
        }
        if (this.lastPlayTime != historyVideoItemData.lastPlayTime) {
            return false;
        }
        if (this.totalTime != historyVideoItemData.totalTime) {
            return false;
        }
        return Intrinsics.areEqual(this.videoSectionName, historyVideoItemData.videoSectionName);
    }

    @Override
    public final int hashCode() {
        // Starts from Integer.hashCode(vodId) times 31 and folds in name, imageUri and the three
        // longs through helper combiners with multiplier 31. It then adds videoSectionName's hash,
        // which requires that field to be non-null.
        return this.videoSectionName.hashCode() + DataClassUtils.combineLongHash(this.totalTime, DataClassUtils.combineLongHash(this.lastPlayTime, DataClassUtils.combineLongHash(this.watchTime, DataClassUtils.combineStringHash(this.imageUri, DataClassUtils.combineStringHash(this.name, Integer.hashCode(this.vodId) * 31, 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // Appends the labels and values in field order, and a helper appends the final value and
        // the closing parenthesis.
        StringBuilder sb = new StringBuilder("HistoryVideoItemData(vodId=");
        sb.append(this.vodId);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", imageUri=");
        sb.append(this.imageUri);
        sb.append(", watchTime=");
        sb.append(this.watchTime);
        sb.append(", lastPlayTime=");
        sb.append(this.lastPlayTime);
        sb.append(", totalTime=");
        sb.append(this.totalTime);
        sb.append(", videoSectionName=");
        return DataClassUtils.appendLast(sb, this.videoSectionName, ")");
    }
}
