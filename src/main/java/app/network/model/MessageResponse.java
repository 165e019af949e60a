/*
 * Holds a response's integer code and message text as immutable fields, built from a bitmask of
 * which fields MessageResponseSerializer's read loop saw; equality, hashing and text form cover
 * both fields.
 */
package app.network.model;

@kotlinx.serialization.Serializable
public final class MessageResponse {

    public static final MessageResponseCompanion Companion = new MessageResponseCompanion();

    public final int code;
    public final String msg;

    public MessageResponse(int mask, int code, String msg) {
        // Both fields are required
        if (3 != (mask & 0x3)) {
            t6.e_2.Q1(mask, 3, MessageResponseSerializer.DESCRIPTOR);
            throw null;
        }
        this.code = code;
        this.msg = msg;
    }

    public boolean equals(Object obj) {
        return this == obj || (obj instanceof MessageResponse
                && code == ((MessageResponse) obj).code
                && o5.h_2.s(msg, ((MessageResponse) obj).msg));
    }

    public int hashCode() {
        return msg.hashCode() + Integer.hashCode(code) * 31;
    }

    public String toString() {
        return "MessageResponse(code=" + code + ", msg=" + msg + ")";
    }
}
