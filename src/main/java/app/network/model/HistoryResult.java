/*
 * Holds one response made of a numeric code, a message, a long total and a list of history items.
 * The constructor takes a bitmask of the fields the decoder saw, and it refuses to build the
 * object unless all four are present. equals, hashCode and toString then work over the same four
 * fields in declaration order.
 */
package app.network.model;

import app.common.ErrorsKt;
import app.logging.FlowUtils;
import app.util.CommonUtils;
import java.util.List;

@kotlinx.serialization.Serializable
public final class HistoryResult {

    public static final HistoryResultCompanion Companion = new HistoryResultCompanion();

    /**
     * Per-field child serializers, indexed like the fields. Only the data slot (index 3) is
     * filled, built around HistoryItemSerializer.INSTANCE; the other three slots are null.
     */
    public static final T5.c_2[] childSerializers;

    public final int code;

    public final String msg;

    public final long total;

    public final List data;

    public HistoryResult(int seen, int code, long total, String msg, List data) {
        // every field is required
        if (15 != (seen & 0xf)) {
            FlowUtils.throwMissingFields(seen, 15, HistoryResultSerializer.descriptor);
            // throw null closes this branch, so control cannot fall through to the final-field
            // assignments below, not even for the compiler's definite-assignment check.
            throw null;
        }
        this.code = code;
        this.msg = msg;
        this.total = total;
        this.data = data;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof HistoryResult)) return false;
        HistoryResult history = (HistoryResult) other;
        if (this.code != history.code) return false;
        if (!o5.h_2.s(this.msg, history.msg)) return false;
        if (this.total != history.total) return false;
        return o5.h_2.s(this.data, history.data);
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.code) * 31;
        int stringHash = CommonUtils.combineStringHash(this.msg, result, 31);
        int totalHash = ErrorsKt.combineLongHash(this.total, stringHash, 31);
        return this.data.hashCode() + totalHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("HistoryResult(code=");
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

    static {
        childSerializers = new T5.c_2[]{null, null, null, new W5.d_2(HistoryItemSerializer.INSTANCE, 0)};
    }
}
