package androidx.datastore.preferences.protobuf;

import java.io.IOException;

/**
 * Shrunk name of {@link CodedOutputStream} (datastore's shaded protobuf): hands the shrunk writes on
 * to the real stream. J writeInt32, F writeFixed32, H writeFixed64, P writeTag, Q writeUInt32,
 * S writeUInt64, B writeBool, D writeBytes, L writeMessage; c is the writer linked to the stream.
 */
public final class p_2 {
    public final CodedOutputStream stream;
    public Object c;

    public p_2(CodedOutputStream stream) {
        this.stream = stream;
    }

    public final void J(int fieldNumber, int value) throws IOException {
        stream.writeInt32(fieldNumber, value);
    }

    public final void F(int fieldNumber, int value) throws IOException {
        stream.writeFixed32(fieldNumber, value);
    }

    public final void H(int fieldNumber, long value) throws IOException {
        stream.writeFixed64(fieldNumber, value);
    }

    public final void P(int fieldNumber, int wireType) throws IOException {
        stream.writeTag(fieldNumber, wireType);
    }

    public final void Q(int fieldNumber, int value) throws IOException {
        stream.writeUInt32(fieldNumber, value);
    }

    public final void S(int fieldNumber, long value) throws IOException {
        stream.writeUInt64(fieldNumber, value);
    }

    public final void B(int fieldNumber, boolean value) throws IOException {
        stream.writeBool(fieldNumber, value);
    }

    public final void D(int fieldNumber, ByteString value) throws IOException {
        stream.writeBytes(fieldNumber, value);
    }

    public final void L(int fieldNumber, MessageLite message, Schema schema) throws IOException {
        stream.writeMessage(fieldNumber, message, schema);
    }
}
