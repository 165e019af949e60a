/*
 * Holds a result set: an int code, a msg string, a long total, and a List whose element serializer
 * wraps SearchInfoSerializer.INSTANCE. SearchResultSerializer decodes it with a four-bit mask of
 * the elements seen, which the constructor requires to be 15.
 */
package app.network.model;

import java.util.List;

@kotlinx.serialization.Serializable
public final class SearchResult {
    public static final SearchResultCompanion Companion = new SearchResultCompanion();
    /**
     * Only slot 3 is filled. SearchResultSerializer reads childSerializers[3] for the data element
     * and supplies the other three serializers itself, so it never reads the null slots.
     */
    public static final T5.c_2[] childSerializers = new T5.c_2[]{null, null, null, new W5.d_2(SearchInfoSerializer.INSTANCE, 0)};
    public final int code;
    public final List data;
    public final String msg;
    public final long total;

    public SearchResult(int seen, int code, long total, String msg, List data) {
        // All four fields are required
        if (15 != (seen & 15)) {
            t6.e_2.Q1(seen, 15, SearchResultSerializer.descriptor);
            throw null;
        }
        this.code = code;
        this.msg = msg;
        this.total = total;
        this.data = data;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SearchResult)) {
            return false;
        }
        SearchResult otherResult = (SearchResult) other;
        if (this.code != otherResult.code) {
            return false;
        }
        return (o5.h_2.s(this.msg, otherResult.msg) && this.total == otherResult.total) ? o5.h_2.s(this.data, otherResult.data) : false;
    }

    @Override
    public final int hashCode() {
        return this.data.hashCode() + A0.w_2.a(this.total, n0.p_2.b(this.msg, Integer.hashCode(this.code) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return "SearchResult(code=" + this.code + ", msg=" + this.msg + ", total=" + this.total + ", data=" + this.data + ")";
    }
}
