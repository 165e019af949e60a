/*
 * Pairs a title string with an int id; equality covers both.
 */
package app.ui;

public final /* data */ class TitleDate {
    public final int id;
    public final String title;

    public TitleDate(String title, int id) {
        this.title = title;
        this.id = id;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TitleDate)) {
            return false;
        }
        TitleDate titleDate = (TitleDate) obj;
        return o5.h_2.s(this.title, titleDate.title) && this.id == titleDate.id;
    }

    public final int hashCode() {
        // title must be non-null or this throws. For title "a" (hash 97) and id 2 the result is 97
        // * 31 + 2 = 3009.
        return Integer.hashCode(this.id) + (this.title.hashCode() * 31);
    }

    public final String toString() {
        return "TitleDate(title=" + this.title + ", id=" + this.id + ")";
    }
}
