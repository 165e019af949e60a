/*
 * Pairs a list of modules with a contact configuration as one immutable value. The constructor
 * stores the caller's ArrayList reference without copying it, so later changes to that list change
 * what equals and hashCode see. List equality is element by element and order-sensitive.
 */
package app.model2;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class AppConfig {
    public final List module;

    public AppConfig(ArrayList module, ContactConfig contact) {
        this.module = module;
        this.contact = contact;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AppConfig)) return false;
        AppConfig that = (AppConfig) other;
        if (!Intrinsics.areEqual(this.module, that.module)) return false;
        if (!Intrinsics.areEqual(this.contact, that.contact)) return false;
        return true;
    }

    /**
     * Both fields are dereferenced here, so each must be non-null.
     */
    @Override
    public final int hashCode() {
        int result;
        result = this.module.hashCode();
        result = 31 * result + this.contact.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "AppConfig(module=" + this.module + ", contact=" + this.contact + ")";
    }

    public final ContactConfig contact;
}
