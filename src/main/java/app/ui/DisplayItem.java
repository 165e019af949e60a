package app.ui;

/** An item in a list that DiffCallback's last kind diffs: items are the same when their ids are. */
public final class DisplayItem {
    public final int id;

    public DisplayItem(int id) {
        this.id = id;
    }
}
