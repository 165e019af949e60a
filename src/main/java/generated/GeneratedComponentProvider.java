package generated;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * What the application and the activities are to Hilt's component managers: the holder of a
 * generated component (the managers look for dagger's GeneratedComponentManager).
 */
public interface GeneratedComponentProvider extends GeneratedComponentManager<Object> {
}
