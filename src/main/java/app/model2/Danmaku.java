/*
 * Holds one danmaku entry in seven final fields: two int ids, three strings plus a string time,
 * and a long createTime. equals checks these fields in constructor order and stops at the first
 * difference. hashCode folds in the same seven fields, so equal entries hash alike, and toString
 * prints each field as a labelled value.
 */
package app.model2;

import helpers.DataClassUtils;
import kotlin.jvm.internal.Intrinsics;
import app.util.CommonUtils;

public final class Danmaku {
    public final String color;
    public final String content;
    public final long createTime;
    public final int id;

    /**
     * time is a String that is separate from the long createTime. Both take part in equality, so
     * two entries that differ only in one of them are unequal.
     */
    public final String time;
    public final int userId;

    public final String userIp;

    /**
     * The argument order differs from the field declaration order: content comes before color,
     * which comes before time. Positional calls must follow this signature.
     */
    public Danmaku(int id, int userId, String userIp, String content, String color, String time, long createTime) {
        this.id = id;
        this.userId = userId;
        this.userIp = userIp;
        this.content = content;
        this.color = color;
        this.time = time;
        this.createTime = createTime;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Danmaku)) {
            return false;
        }
        Danmaku danmaku = (Danmaku) obj;
        if (this.id != danmaku.id) {
            return false;
        }
        if (this.userId != danmaku.userId) {
            return false;
        }
        // userIp, content, color and time are compared with Intrinsics.areEqual, so null matches
        // only null.
        if (!Intrinsics.areEqual(this.userIp, danmaku.userIp)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.content, danmaku.content)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.color, danmaku.color)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.time, danmaku.time)) {
            return false;
        }
        return this.createTime == danmaku.createTime;
    }

    @Override
    public final int hashCode() {
        // Starts from id times 31, folds in userId and the four strings through helper combiners
        // with multiplier 31, then adds Long.hashCode(createTime), which XORs the upper and lower
        // 32 bits.
        return Long.hashCode(this.createTime) + CommonUtils.combineStringHash(this.time, CommonUtils.combineStringHash(this.color, CommonUtils.combineStringHash(this.content, CommonUtils.combineStringHash(this.userIp, CommonUtils.combineIntHash(this.userId, Integer.hashCode(this.id) * 31, 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // Builds the text with a StringBuilder and hands the last value and the closing
        // parenthesis to a helper.
        StringBuilder sb = new StringBuilder("Danmaku(id=");
        sb.append(this.id);
        sb.append(", userId=");
        sb.append(this.userId);
        sb.append(", userIp=");
        sb.append(this.userIp);
        sb.append(", content=");
        sb.append(this.content);
        sb.append(", color=");
        sb.append(this.color);
        sb.append(", _time=");
        sb.append(this.time);
        sb.append(", createTime=");
        return DataClassUtils.appendLastLong(sb, this.createTime, ")");
    }
}
