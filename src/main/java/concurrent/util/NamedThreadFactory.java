/*
 * Thread factory that gives every thread it creates the same fixed name and daemon flag.
 */
package concurrent.util;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final String name;
    public final boolean daemon;

    public NamedThreadFactory(String name, boolean daemon) {
        this.name = name;
        this.daemon = daemon;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        String threadName = name;
        Thread thread = new Thread(runnable, threadName);
        // The name has no counter, so all threads share it; daemon threads do not keep the JVM
        // running once the non-daemon threads end.
        thread.setDaemon(daemon);
        return thread;
    }
}
