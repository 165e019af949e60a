/*
 * Holds one comment together with its nested child list in final fields. equals, hashCode and
 * toString all cover the same ten fields, so two instances compare by content, and that includes
 * an element-wise comparison of their child lists. copyWithChild builds a new instance that reuses
 * every scalar field of an existing comment and takes a different list.
 */
package app.model2;

import helpers.DataClassUtils;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import app.util.CommonUtils;

public final class Comment {
    public final int up;
    public final int id;
    public final int pid;
    public final int userId;
    public final String userPortrait;
    public final String nickname;
    public final long time;
    public final long reply;
    public final String content;
    /**
     * Nested replies are held as a raw List. equals and hashCode use the list's own equals and
     * hashCode, so both element order and element equality matter.
     */
    public final List child;

    public Comment(int id, int pid, int userId, String userPortrait, String nickname, long time, String content, int up, long reply, List child) {
        this.id = id;
        this.pid = pid;
        this.userId = userId;
        this.userPortrait = userPortrait;
        this.nickname = nickname;
        this.time = time;
        this.content = content;
        this.up = up;
        this.reply = reply;
        this.child = child;
    }

    /* Returns a copy of the comment with the given child list. */
    public static Comment copyWithChild(Comment comment, ArrayList child) {
        // Passes each scalar field of the source through unchanged and substitutes only the list.
        // The source's own child list is never read here.
        return new Comment(comment.id, comment.pid, comment.userId, comment.userPortrait, comment.nickname, comment.time, comment.content, comment.up, comment.reply, child);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Comment)) {
            return false;
        }
        Comment comment = (Comment) obj;
        if (this.id != comment.id) {
            return false;
        }
        if (this.pid != comment.pid) {
            return false;
        }
        if (this.userId != comment.userId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userPortrait, comment.userPortrait)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nickname, comment.nickname)) {
            return false;
        }
        if (this.time != comment.time) {
            return false;
        }
        if (!Intrinsics.areEqual(this.content, comment.content)) {
            return false;
        }
        if (this.up != comment.up) {
            return false;
        }
        if (this.reply != comment.reply) {
            return false;
        }
        return Intrinsics.areEqual(this.child, comment.child);
    }

    @Override
    public final int hashCode() {
        // Starts from id times 31 and passes the running value through helper combiners, one per
        // further field in constructor order, each with multiplier 31. child's hash is added last.
        // Every field that equals compares feeds in, so equal comments hash alike.
        return this.child.hashCode() + DataClassUtils.combineLongHash(this.reply, CommonUtils.combineIntHash(this.up, CommonUtils.combineStringHash(this.content, DataClassUtils.combineLongHash(this.time, CommonUtils.combineStringHash(this.nickname, CommonUtils.combineStringHash(this.userPortrait, CommonUtils.combineIntHash(this.userId, CommonUtils.combineIntHash(this.pid, Integer.hashCode(this.id) * 31, 31), 31), 31), 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        return "Comment(id=" + this.id + ", pid=" + this.pid + ", userId=" + this.userId + ", userPortrait=" + this.userPortrait + ", nickname=" + this.nickname + ", time=" + this.time + ", content=" + this.content + ", up=" + this.up + ", reply=" + this.reply + ", child=" + this.child + ")";
    }
}
