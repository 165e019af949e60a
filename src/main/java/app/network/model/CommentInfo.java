/*
 * Holds one comment as eleven final fields, including a child list of further CommentInfo objects,
 * so comments nest as a tree. The constructor refuses to finish unless all eleven presence bits
 * are set. equals, hashCode and toString each cover every field and reach into child through the
 * list's own methods.
 */
package app.network.model;

import java.util.List;

@kotlinx.serialization.Serializable
public final class CommentInfo {
    public final int id;
    public final int videoId;
    public final int pid;
    public final int userId;
    public final String userPortrait;
    public final String name;
    public final long time;
    public final String content;
    public final int up;
    public final long reply;
    /**
     * Holds nested comments of the same type. hashCode descends through the whole subtree via
     * List.hashCode, so its cost grows with the size of the subtree.
     */
    public final List<CommentInfo> child;
    /**
     * Initialized when the class loads; its serializer() returns CommentInfoSerializer.INSTANCE.
     */
    public static final CommentInfoCompanion Companion = new CommentInfoCompanion();

    /**
     * Only the low 11 bits of seenMask matter. 2047 passes, while 1023 fails;
     * CommentInfoSerializer produces 1023 when no child entry was read, because it leaves bit 1024
     * clear.
     */
    public CommentInfo(int seenMask, int id, int videoId, int pid, int userId, String userPortrait, String name, long time, String content, int up, long reply, List child) {
       // All eleven fields are required
       if (2047 != (seenMask & 0x7ff)) {
          // On a failed check this call gets the mask, 2047 and the descriptor. If it returns,
          // throw null raises a NullPointerException, so the object is never completed.
          t6.e_2.Q1(seenMask, 2047, CommentInfoSerializer.descriptor);
          throw null;
       }
       this.id = id;
       this.videoId = videoId;
       this.pid = pid;
       this.userId = userId;
       this.userPortrait = userPortrait;
       this.name = name;
       this.time = time;
       this.content = content;
       this.up = up;
       this.reply = reply;
       this.child = child;
    }

    @Override
    public final boolean equals(Object other) {
       if(this == other) {
          return true;
       } else if(!(other instanceof CommentInfo)) {
          return false;
       } else {
          CommentInfo that = (CommentInfo)other;
          // Fields are compared one at a time in declaration order, and the first difference
          // returns false. child is compared last, so a mismatch in a scalar field never reaches
          // the nested list.
          if(this.id != that.id) {
             return false;
          } else if(this.videoId != that.videoId) {
             return false;
          } else if(this.pid != that.pid) {
             return false;
          } else if(this.userId != that.userId) {
             return false;
          } else if(!o5.h_2.s(this.userPortrait, that.userPortrait)) {
             return false;
          } else if(!o5.h_2.s(this.name, that.name)) {
             return false;
          } else if(this.time != that.time) {
             return false;
          } else if(!o5.h_2.s(this.content, that.content)) {
             return false;
          } else if(this.up != that.up) {
             return false;
          } else if(this.reply != that.reply) {
             return false;
          } else {
             return o5.h_2.s(this.child, that.child);
          }
       }
    }

    @Override
    public final int hashCode() {
       // Starts from id times 31 and folds in each field in declaration order; the child list's
       // hashCode is added last.
       int result = Integer.hashCode(this.id) * 31;
       result = n0.p_2.a(this.videoId, result, 31);
       result = n0.p_2.a(this.pid, result, 31);
       result = n0.p_2.a(this.userId, result, 31);
       result = n0.p_2.b(this.userPortrait, result, 31);
       result = n0.p_2.b(this.name, result, 31);
       result = A0.w_2.a(this.time, result, 31);
       result = n0.p_2.b(this.content, result, 31);
       result = n0.p_2.a(this.up, result, 31);
       result = A0.w_2.a(this.reply, result, 31);
       return this.child.hashCode() + result;
    }

    @Override
    public final String toString() {
       // child prints through the list's toString, which in turn prints each nested CommentInfo.
       return "CommentInfo(id=" + this.id + ", videoId=" + this.videoId + ", pid=" + this.pid + ", userId=" + this.userId + ", userPortrait=" + this.userPortrait + ", name=" + this.name + ", time=" + this.time + ", content=" + this.content + ", up=" + this.up + ", reply=" + this.reply + ", child=" + this.child + ')';
    }
}
