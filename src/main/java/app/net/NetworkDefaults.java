/*
 * Holds one static TaskStore, built with argument 3, exposed as defaultResolver.
 */
package app.net;

import app.download2.TaskStore;

public abstract class NetworkDefaults {
    public static final TaskStore defaultResolver = new TaskStore(3);
}
