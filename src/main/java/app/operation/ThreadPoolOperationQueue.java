package app.operation;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import logging.Logger;
import app.util.Preconditions;

/**
 * Keeps one fixed-size pool per task priority, and the background pool's threads run at minimum
 * thread priority.
 */
public class ThreadPoolOperationQueue implements TaskQueue, SerialTaskQueue, OperationQueue, DispatchQueue {

    private final boolean serial;
    private final ExecutorService[] pools;
    private final Handler mainHandler;
    private final Object serialLock = new Object();

    public ThreadPoolOperationQueue(int concurrentOperations, String namePrefix) {
        // If we add more priorities in the future, we want this to break and force a code change in that case
        Preconditions.checkState(Task.Priority.values().length == 2);
        // The array is indexed by enum ordinal, so its slots follow the declaration order of
        // Task.Priority.
        this.pools = new ExecutorService[Task.Priority.values().length];
        pools[Task.Priority.NORMAL.ordinal()] = Executors.newFixedThreadPool(concurrentOperations, new NamedThreadFactory(Thread.NORM_PRIORITY, namePrefix));
        pools[Task.Priority.BACKGROUND.ordinal()] = Executors.newFixedThreadPool(concurrentOperations, new NamedThreadFactory(Thread.MIN_PRIORITY,namePrefix));

        mainHandler = new Handler(Looper.getMainLooper());
        // Serial here means each pool has exactly one worker thread and tasks from both pools
        // run one at a time under a shared lock.
        this.serial = concurrentOperations == 1;
    }

    @Override
    public boolean isSerial() {
        return serial;
    }

    @Override
    public void add(final Task task) {
        // submit() would hold a thrown exception in a Future that nothing reads, so the task is
        // wrapped to catch it here.
        pools[task.getPriority().ordinal()].submit(new Runnable() {
             @Override
             public void run() {
                try {
                    if (serial) {
                        synchronized (serialLock) {
                            task.run();
                        }
                    } else {
                        task.run();
                    }
                } catch (final Throwable e) {
                    Logger.error(ThreadPoolOperationQueue.class.getName(), "An error occurred while executing a task on the OperationQueue.", e);
                    // The failure is rethrown on the main thread so it crashes the app instead of
                    // being silently swallowed.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            throw new RuntimeException("An error occurred while executing a task on the OperationQueue. We will now crash, bye bye!", e);
                        }
                    });
                }
            }
        });
    }
}
