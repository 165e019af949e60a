/*
 * Immutable paged result with a status code, message, total count and a list whose serializer,
 * slot 3 of childSerializers, wraps QueryItemSerializer; the constructor requires all four, and
 * equality, hashing and text form cover every field.
 */
package app.network.model;

import java.util.List;

@kotlinx.serialization.Serializable
public final class QueryResult {
    public static final QueryResultCompanion Companion = new QueryResultCompanion();
    public static final T5.c_2[] childSerializers = {null, null, null, new W5.d_2(QueryItemSerializer.INSTANCE, 0)};
    public final int code;
    public final List data;
    public final String msg;
    public final long total;

    /**
     * Unlike CommentResult, total precedes msg in the parameter list. seen must have all four low
     * bits set: 15 or 31 passes, while 7 or 14 stops construction.
     */
    public QueryResult(int seen, int code, long total, String msg, List data) {
        // all four fields are required
        if (15 != (seen & 15)) {
            t6.e_2.Q1(seen, 15, QueryResultSerializer.descriptor);
            throw null;
        }
        this.code = code;
        this.msg = msg;
        this.total = total;
        this.data = data;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QueryResult)) {
            return false;
        }
        QueryResult queryResult = (QueryResult) obj;
        return this.code == queryResult.code && o5.h_2.s(this.msg, queryResult.msg) && this.total == queryResult.total && o5.h_2.s(this.data, queryResult.data);
    }

    public int hashCode() {
        int hash = Integer.hashCode(this.code) * 31;
        // Nests the same helper calls as CommentResult.hashCode in the order code, msg, total,
        // then adds the data hash last with no further factor of 31.
        return this.data.hashCode() + A0.w_2.a(this.total, n0.p_2.b(this.msg, hash, 31), 31);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("QueryResult(code=");
        sb.append(this.code);
        sb.append(", msg=");
        sb.append(this.msg);
        sb.append(", total=");
        sb.append(this.total);
        sb.append(", data=");
        sb.append(this.data);
        sb.append(")");
        return sb.toString();
    }
}
