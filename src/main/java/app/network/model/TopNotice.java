/*
 * Model of six required final fields: an int id, three strings (title, intro, content), a long
 * createTime and a boolean isTop. It is built by TopNoticeSerializer with a bitmask of the fields
 * read. equals, hashCode and toString cover all six in declaration order.
 */
package app.network.model;

@kotlinx.serialization.Serializable
public final class TopNotice {
    public final int id;
    public final String title;
    public final String intro;
    public final String content;
    public final long createTime;
    public final boolean isTop;
    public static final TopNoticeCompanion Companion = new TopNoticeCompanion();


    public TopNotice(int value, int id, String title, String intro, String content, long createTime, boolean isTop) {
        // every field is required; all bits of the seen mask must be set
        if (63 != (value & 63)) {
            t6.e_2.Q1(value, 63, TopNoticeSerializer.descriptor);
            throw null;
        } else {
            this.id = id;
            this.title = title;
            this.intro = intro;
            this.content = content;
            this.createTime = createTime;
            this.isTop = isTop;
        }
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof TopNotice)) {
            return false;
        } else {
            TopNotice notice = (TopNotice)object;
            // Stops at the first check that fails. id, createTime and isTop compare by value; the
            // strings go through o5.h_2.s.
            if(this.id != notice.id) {
               return false;
            } else if (!o5.h_2.s(this.title, notice.title)) {
                return false;
            } else if (!o5.h_2.s(this.intro, notice.intro)) {
                return false;
            } else if (!o5.h_2.s(this.content, notice.content)) {
                return false;
            } else if (this.createTime != notice.createTime) {
                return false;
            }
            else if (this.isTop != notice.isTop) {
                return false;
            }
            return true;
        }
    }

    public int hashCode() {
        // Fields are folded with 31 in equals order, and isTop's Boolean.hashCode is added last
        // without a multiplier.
        int result = Integer.hashCode(this.id) * 31;
        result = n0.p_2.b(this.title, result, 31);
        result = n0.p_2.b(this.intro, result, 31);
        result = n0.p_2.b(this.content, result, 31);
        result = A0.w_2.a(this.createTime, result, 31);
        return Boolean.hashCode(this.isTop) + result;
    }

    public String toString() {
        return "TopNotice(id=" + this.id + ", title=" + this.title + ", intro=" + this.intro + ", content=" + this.content + ", createTime=" + this.createTime + ", isTop=" + this.isTop + ")";
    }


}
