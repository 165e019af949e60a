/*
 * Exposes a CommentStore's underlying source as a readable stream with its own forwarding timeout,
 * and moves the store's shared state from 5 to 6 when the stream ends or a read fails.
 */
package app.scene.compat;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingTimeout;
import okio.Source;
import okio.Timeout;

public abstract class AbstractStateSource implements Source {
    public boolean closed;
    public final CommentStore stream;
    public final ForwardingTimeout timeout;

    public AbstractStateSource(CommentStore commentStore) {
        this.stream = commentStore;
        this.timeout = new ForwardingTimeout(commentStore.source.timeout());
    }

    /**
     * Does nothing once state is already 6 and throws from any state other than 5 or 6, so it may
     * only run while this stream is the active one; the timeout is detached before state becomes
     * 6.
     */
    public final void endOfStream() {
        CommentStore commentStore = this.stream;
        int state = commentStore.state;
        if (state == 6) {
            return;
        }
        if (state != 5) {
            throw new IllegalStateException("state: " + commentStore.state);
        }
        CommentStore.detachTimeout(commentStore, this.timeout);
        commentStore.state = 6;
    }

    @Override
    public long read(Buffer buffer, long byteCount) throws IOException {
        CommentStore commentStore = this.stream;
        try {
            return commentStore.source.read(buffer, byteCount);
        } catch (IOException e) {
            commentStore.connection.noNewExchanges();
            endOfStream();
            throw e;
        }
    }

    @Override
    public final Timeout timeout() {
        return this.timeout;
    }
}
