/*
 * Combines TaskDispatcher predicates with logical AND over a list stored as given.
 */
package text.split;

import java.io.Serializable;
import java.util.List;

public final class AndPredicate implements TaskDispatcher, Serializable {
    public final List components;

    public AndPredicate(List components) {
        this.components = components;
    }

    @Override
    public final boolean apply(Object t) {
        // Checks components in list order and stops at the first false; an empty list returns
        // true, and a non-TaskDispatcher element throws ClassCastException.
        for (int i = 0; i < components.size(); i++) {
            if (!((TaskDispatcher) components.get(i)).apply(t)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof AndPredicate) {
            AndPredicate that = (AndPredicate) obj;
            return components.equals(that.components);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Equality depends only on the list, so the hash adds a constant to the list's hash and
        // stays consistent with equals.
        return components.hashCode() + 306654252;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder().append("Predicates.and(");
        boolean first = true;
        for (Object i : components) {
            if (!first) {
                builder.append(',');
            }
            first = false;
            builder.append(i);
        }
        return builder.append(')').toString();
    }
}
