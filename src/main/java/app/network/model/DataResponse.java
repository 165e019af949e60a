/*
 * Wraps a response as an int code, a msg string and a payload of the type parameter, held as
 * Object. Decoding goes through DataResponseSerializer, which records each element it reads as a
 * bit in a mask and passes that mask to the constructor. When the mask is incomplete, the
 * constructor passes its own static descriptor to t6.e_2.Q1.
 */
package app.network.model;

@kotlinx.serialization.Serializable
public final class DataResponse<T> {
    public static final DataResponseCompanion Companion = new DataResponseCompanion();
    public static final W5.i0_2 descriptor;
    public final int code;
    public final String msg;
    public final Object data;

    static {
        W5.i0_2 serialDescriptor = new W5.i0_2("top.calmetra.network.model.DataResponse", null, 3);
        serialDescriptor.k("code", false);
        serialDescriptor.k("msg", false);
        serialDescriptor.k("data", false);
        descriptor = serialDescriptor;
    }

    public DataResponse(int seen, int code, String msg, Object data) {
        // All three fields are required
        if (7 != (seen & 7)) {
            // Example: a payload without msg gives seen = 1 | 4 = 5, and 5 & 7 = 5, so this branch
            // runs and the constructor never returns normally.
            t6.e_2.Q1(seen, 7, descriptor);
            throw null;
        }
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DataResponse)) {
            return false;
        }
        DataResponse<?> response = (DataResponse) other;
        boolean sameCode = this.code == response.code;
        return sameCode && o5.h_2.s(this.msg, response.msg) && o5.h_2.s(this.data, response.data);
    }

    @Override
    public final int hashCode() {
        int result = n0.p_2.b(this.msg, Integer.hashCode(this.code) * 31, 31);
        Object data = this.data;
        return result + (data == null ? 0 : data.hashCode());
    }

    @Override
    public final String toString() {
        return "DataResponse(code=" + this.code + ", msg=" + this.msg + ", data=" + this.data + ")";
    }
}
