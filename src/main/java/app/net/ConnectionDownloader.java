/*
 * Contract for fetching a URL with a request code and headers into a BodyResponse.
 */
package app.net;

import java.io.IOException;
import java.util.List;

public interface ConnectionDownloader {
    BodyResponse downloadWithConnection(int requestCode, String url, List headers) throws IOException;
}
