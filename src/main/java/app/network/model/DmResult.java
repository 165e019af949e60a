/*
 * Model with four final fields, code, msg, total and data, set only through a constructor that
 * DmResultSerializer calls after decoding. The constructor's first argument is a bitmask of the
 * fields actually read. equals, hashCode and toString all cover the same four fields.
 */
package app.network.model;

import java.util.List;

@kotlinx.serialization.Serializable
public final class DmResult {
    public final List data;
    public final int code;
    public final String msg;
    public final long total;
    public static final DmResultCompanion Companion = new DmResultCompanion();


    /**
     * Only slot 3 is filled, with the element serializer for data. DmResultSerializer reads it
     * when encoding, decoding and building e(), so the slot index must stay equal to data's field
     * index.
     */
    public static final T5.c_2[] childSerializers = new T5.c_2[]{null, null, null, new W5.d_2(DmInfoSerializer.INSTANCE, 0)};

    public DmResult(int value, int code, long total, String msg, List data) {
        // every field is required; all bits of the seen mask must be set
        if (15 != (value & 15)) {
            t6.e_2.Q1(value, 15, DmResultSerializer.descriptor);
            throw null;
        } else {
            this.code = code;
            this.msg = msg;
            this.total = total;
            this.data = data;
        }
    }


    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof DmResult)) {
            return false;
        } else {
            DmResult result = (DmResult) object;
            if(this.code != result.code) return false;
            else if (!o5.h_2.s(this.msg, result.msg)) {
                return false;
            } else if (this.total != result.total) {
                return false;
            } else if (!o5.h_2.s(this.data, result.data)) {
                return false;
            }

            return true;
        }
    }

    public int hashCode() {
        // Fields are folded in the same order equals checks them, and data's hash is added last
        // with no further multiply.
        int result = Integer.hashCode(this.code) * 31;
        result = n0.p_2.b(this.msg, result, 31);
        result = A0.w_2.a(this.total, result, 31);
        return this.data.hashCode() + result;
    }

    public String toString() {
        return "DmResult(code=" + this.code + ", msg=" + this.msg + ", total=" + this.total + ", data=" + this.data + ")";
    }
}
