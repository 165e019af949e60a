/*
 * Extends Response2 with a readable body stream and a release call.
 */
package app.net;

import java.io.InputStream;

public interface BodyResponse extends Response2 {
    InputStream getStream();
    void release();
}
