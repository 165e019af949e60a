package app.shared;

import androidx.media3.common.util.ParsableByteArray;

/** Shrunk role of media3's {@link ParsableByteArray}: data is the array read, the reads hand on to it. */
public final class ParsableBytes {
    public final byte[] data;
    private final ParsableByteArray array;

    public ParsableBytes(int limit) {
        this.data = new byte[limit];
        this.array = new ParsableByteArray(data);
    }

    public void setPosition(int position) {
        array.setPosition(position);
    }

    public void skipBytes(int bytes) {
        array.skipBytes(bytes);
    }

    public int readUnsignedInt24() {
        return array.readUnsignedInt24();
    }

    public int readSynchSafeInt() {
        return array.readSynchSafeInt();
    }
}
