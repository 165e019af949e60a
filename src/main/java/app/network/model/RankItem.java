/*
 * Holds an int id and a String name. RankItemSerializer decodes it and passes a two-bit mask of
 * the elements it saw, which the constructor requires to equal 3; equals compares id before name.
 */
package app.network.model;

@kotlinx.serialization.Serializable
public final class RankItem {
    public static final RankItemCompanion Companion = new RankItemCompanion();
    public final int id;
    public final String name;

    public RankItem(int seen, int id, String name) {
        // Both fields are required
        if (3 != (seen & 3)) {
            t6.e_2.Q1(seen, 3, RankItemSerializer.descriptor);
            throw null;
        }
        this.id = id;
        this.name = name;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RankItem)) {
            return false;
        }
        RankItem otherItem = (RankItem) other;
        int otherId = otherItem.id;
        return this.id == otherId && o5.h_2.s(this.name, otherItem.name);
    }

    @Override
    public final int hashCode() {
        // name must be non-null here. Example: id 1 and name "a" give 97 + 1 * 31 = 128.
        return this.name.hashCode() + Integer.hashCode(this.id) * 31;
    }

    @Override
    public final String toString() {
        return "RankItem(id=" + this.id + ", name=" + this.name + ")";
    }
}
