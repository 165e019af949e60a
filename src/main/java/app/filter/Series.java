package app.filter;

/** A series in a list that DiffCallback(3) diffs: items are the same when their ids are. */
public final class Series {
    public final int id;

    public Series(int id) {
        this.id = id;
    }
}
