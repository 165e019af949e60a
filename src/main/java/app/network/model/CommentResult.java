/*
 * Immutable result holding a status code, message, total count, a list of entries and an optional
 * top entry, built by CommentResultSerializer's decoder and compared, hashed and printed by value.
 */
package app.network.model;

import java.util.List;

@kotlinx.serialization.Serializable
public final class CommentResult {
    public static final CommentResultCompanion Companion = new CommentResultCompanion();
    /**
     * Indexed by field position, with only slot 3 filled: the list serializer over
     * CommentInfoSerializer, which the serializer reuses as the same object for decoding and
     * encoding data.
     */
    public static final T5.c_2[] childSerializers = {null, null, null, new W5.d_2(CommentInfoSerializer.INSTANCE, 0), null};
    public final int code;
    public final List data;
    public final String msg;
    public final long total;
    public final TopComment top;

    /**
     * seen carries one bit per field in descriptor order (1 code, 2 msg, 4 total, 8 data, 16 top);
     * e.g. 15 leaves top null, 31 keeps it, while 11 lacks total and the constructor does not
     * complete.
     */
    public CommentResult(int seen, int code, String msg, long total, List data, TopComment top) {
        // the first four fields are required
        if (15 != (seen & 15)) {
            t6.e_2.Q1(seen, 15, CommentResultSerializer.descriptor);
            throw null;
        }
        this.code = code;
        this.msg = msg;
        this.total = total;
        this.data = data;
        if ((seen & 16) == 0) {
            this.top = null;
        } else {
            this.top = top;
        }
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CommentResult)) {
            return false;
        }
        CommentResult commentResult = (CommentResult) obj;
        return this.code == commentResult.code && o5.h_2.s(this.msg, commentResult.msg) && this.total == commentResult.total && o5.h_2.s(this.data, commentResult.data) && o5.h_2.s(this.top, commentResult.top);
    }

    public int hashCode() {
        int hash = Integer.hashCode(this.code) * 31;
        hash = n0.p_2.b(this.msg, hash, 31);
        hash = A0.w_2.a(this.total, hash, 31);
        int result = (this.data.hashCode() + hash) * 31;
        TopComment topComment = this.top;
        return result + (topComment == null ? 0 : topComment.hashCode());
    }

    public String toString() {
        return "CommentResult(code=" + this.code + ", msg=" + this.msg + ", total=" + this.total + ", data=" + this.data + ", top=" + this.top + ")";
    }
}
