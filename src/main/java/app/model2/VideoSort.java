/*
 * Sort orders, each carrying the lowercase string stored in value.
 */
package app.model2;

public enum VideoSort {
    Time("time"),
    Hits("hits"),
    Score("score");

    public final String value;

    VideoSort(String value) {
        this.value = value;
    }
}
