/*
 * Holds a name and a value string; with no equals override, instances compare by identity.
 */
package app.model2;

public final class NameValuePair {
    public final String name;

    public final String value;

    public NameValuePair(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
