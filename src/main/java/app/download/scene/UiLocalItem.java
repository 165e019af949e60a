/*
 * Base for local list rows that adds an abstract file size to ListEntry.
 */
package app.download.scene;

public abstract class UiLocalItem implements ListEntry {

    public abstract long getFileSize();
}
