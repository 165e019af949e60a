package collections;

import java.util.Collections;
import java.util.List;

/** The initializers CycInitializer depends on: none, so it runs on its own. */
public final class DependencyHolder {
    public static final List dependencies = Collections.emptyList();

    private DependencyHolder() {
    }
}
