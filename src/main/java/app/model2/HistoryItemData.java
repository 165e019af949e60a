/*
 * Holds a section index, a code string and a long watchTime. equals, hashCode and toString all
 * take the fields in the order watchTime, videoSectionIndex, playerCode.
 */
package app.model2;

import kotlin.jvm.internal.Intrinsics;
import app.util.CommonUtils;

public final class HistoryItemData {
    public final String playerCode;
    public final int videoSectionIndex;
    public final long watchTime;

    /**
     * The constructor takes the index first, then playerCode, then watchTime, which is a different
     * order from the one equals and toString use, so positional calls must follow this signature.
     */
    public HistoryItemData(int videoSectionIndex, String playerCode, long watchTime) {
        this.watchTime = watchTime;
        this.videoSectionIndex = videoSectionIndex;
        this.playerCode = playerCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HistoryItemData)) {
            return false;
        }
        HistoryItemData historyItemData = (HistoryItemData) obj;
        if (this.watchTime != historyItemData.watchTime) {
            return false;
        }
        if (this.videoSectionIndex != historyItemData.videoSectionIndex) {
            return false;
        }
        return Intrinsics.areEqual(this.playerCode, historyItemData.playerCode);
    }

    @Override
    public final int hashCode() {
        // Starts from Long.hashCode(watchTime) times 31, folds in videoSectionIndex, then adds
        // playerCode's hash. playerCode must be non-null here, though equals accepts null.
        return this.playerCode.hashCode() + CommonUtils.combineIntHash(this.videoSectionIndex, Long.hashCode(this.watchTime) * 31, 31);
    }

    @Override
    public final String toString() {
        return "HistoryItemData(watchTime=" + this.watchTime + ", videoSectionIndex=" + this.videoSectionIndex + ", playerCode=" + this.playerCode + ")";
    }
}
