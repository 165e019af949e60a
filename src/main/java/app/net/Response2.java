/*
 * Minimal response contract: look up a header by name, read the numeric code, and close.
 */
package app.net;

public interface Response2 {
    String getHeader(String headerName);
    int getCode();
    void close();
}
