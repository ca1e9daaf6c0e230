package app.operation;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicInteger;

public class MainThreadOperationQueue implements DispatchQueue {

    /**
     * This atomic integer is used to count the number of tasks awaiting processing.
     * It is set to 1 when the {@link MainThreadOperationQueue#add(Task)} method is called. If the countered adds up to more than 1,
     * it means that a task has been dispatched but the task has not been run yet.
     */
    private final AtomicInteger pendingCount = new AtomicInteger();
    private static final DispatchQueue INSTANCE = new MainThreadOperationQueue();

    private final Handler mainHandler;

    private MainThreadOperationQueue() {
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Each call builds a new queue with its own pending count.
     */
    public static DispatchQueue create() {
        return new MainThreadOperationQueue();
    }

    @Override
    public boolean isSerial() {
        return true;
    }

    @Override
    public void add(final Task task) {
        // incrementAndGet returns the count including this task, so 1 means nothing else is
        // waiting.
        int previousCount = pendingCount.incrementAndGet();
        // Runs inline only on the main thread with nothing pending, so tasks keep their submission
        // order. Otherwise the task is posted behind the ones already queued.
        if (Looper.myLooper() == Looper.getMainLooper() && previousCount == 1) {
            runTask(task);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    MainThreadOperationQueue.this.runTask(task);
                }
            });
        }
    }

    private void runTask(Task task) {
        task.run();
        pendingCount.decrementAndGet();
    }
}
