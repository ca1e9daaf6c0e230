/*
 * Creates threads named with a fixed prefix and a running number, all at one fixed priority.
 */
package app.operation;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {
    /**
     * Starts at 1, so the prefix "io" yields io-1, io-2 and so on; getAndIncrement keeps the
     * numbers unique across threads.
     */
    private final AtomicInteger counter = new AtomicInteger(1);
    private final String namePrefix;
    private final int priority;

    public NamedThreadFactory(int priority, String namePrefix) {
        this.priority = priority;
        this.namePrefix = namePrefix;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        String name = namePrefix + "-" + counter.getAndIncrement();

        Thread thread = new Thread(runnable, name);
        thread.setPriority(priority);
        return thread;
    }
}
