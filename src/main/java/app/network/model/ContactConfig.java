/*
 * Holds the three strings navName, title and url as one serializable value, with equals, hashCode
 * and toString all built over those same three fields in that order; ContactConfigCompanion hands
 * out ContactConfigSerializer.INSTANCE for it.
 */
package app.network.model;

@kotlinx.serialization.Serializable
public final class ContactConfig {
    public static final ContactConfigCompanion Companion = new ContactConfigCompanion();
    public String navName;
    public String title;
    public String url;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContactConfig)) {
            return false;
        }
        ContactConfig contactConfig = (ContactConfig) obj;
        boolean sameNavName = o5.h_2.s(this.navName, contactConfig.navName);
        return (sameNavName && o5.h_2.s(this.title, contactConfig.title)) ? o5.h_2.s(this.url, contactConfig.url) : false;
    }

    @Override
    public final int hashCode() {
        // url and navName are dereferenced directly, so both must be non-null before hashing,
        // while title is handed to n0.p_2.b instead.
        return this.url.hashCode() + n0.p_2.b(this.title, this.navName.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        return A0.w_2.s(new StringBuilder("ContactConfig(navName=").append(this.navName).append(", title=").append(this.title)
                .append(", url="), this.url, ")");
    }
}
