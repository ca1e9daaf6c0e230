/*
 * Runs tasks one at a time on top of a delegate queue. The first add while idle sets running and
 * submits one drain task to the delegate. Adds made while running only append to a pending list.
 * The drain runs its task and then keeps swapping out and running the pending list. It clears
 * running under the same lock as add, so every added task is picked up by the active drain or
 * starts a new one, and tasks run in add order.
 */
package app.operation;

import app.diagnostics.DebugIds;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import app.util.Preconditions;

/**
 * Queue that runs the tasks added to it one at a time, in order, through a delegate queue.
 */
public class SerialQueue implements OperationQueue, DispatchQueue, SerialTaskQueue {
    /**
     * When non-null, the public constructor uses it in place of any ImmediateQueue delegate other
     * than IMMEDIATE.
     */
    private static TaskQueue defaultDelegate;

    private final AtomicBoolean running = new AtomicBoolean();

    private final AtomicReference pending = new AtomicReference();

    private final TaskQueue delegate;

    public SerialQueue(TaskQueue delegate) {
        this(delegate, true);
    }


    /**
     * The public constructor passes true. wrapDispatch passes false, so its queue is kept as
     * given.
     */
    private SerialQueue(TaskQueue delegate, boolean wrapDefault) {
        TaskQueue picked = delegate;
        if (wrapDefault) {
            TaskQueue defaultDelegate = SerialQueue.defaultDelegate;
            // Example: with a default set, new SerialQueue(ImmediateQueue.getInstance()) runs on
            // the default, while new SerialQueue(IMMEDIATE) keeps IMMEDIATE because of the
            // identity check.
            if (defaultDelegate != null && picked instanceof ImmediateQueue && picked != IMMEDIATE) {
                picked = defaultDelegate;
            }
        }
        this.delegate = Preconditions.checkNotNull(picked);
    }

    public final static ImmediateQueue IMMEDIATE = new ImmediateQueue();

    private void drain(Task task) {
        List tasks = Collections.singletonList(task);
        RuntimeException failure = null;
        // Each pass runs one batch: first the single initial task, then whatever list accumulated
        // while the previous batch ran.
        do {
            Iterator taskIterator = tasks.iterator();
            while (taskIterator.hasNext()) {
                try {
                    ((Task) taskIterator.next()).run();
                } catch (RuntimeException e) {
                    // A failing task does not stop later ones. Only the first exception is kept,
                    // and it is rethrown after draining ends and running is false.
                    if (failure == null) {
                        failure = e;
                    }
                }
            }
            // Swap and reset share add's lock. An add therefore either sees running true and
            // appends to a list this loop will still take, or sees false and starts its own drain.
            synchronized (this) {
                tasks = (List) pending.getAndSet(null);
                if (tasks == null) {
                    running.set(false);
                }
            }
        } while (tasks != null);
        if (failure != null) {
            throw failure;
        }
    }

    @Override
    public void add(final Task task) {
        boolean shouldRun = false;

        synchronized (this) {
            // The idle-to-running switch happens under the lock, and pending must be empty at that
            // point because the last drain took it.
            if (running.compareAndSet(false, true)) {
                shouldRun = true;
                // assert previous == null
                Preconditions.checkState(pending.get() == null);
            } else {
                List tasks = (List) pending.get();
                if (tasks == null) {
                    tasks = new ArrayList();
                    pending.set(tasks);
                }
                tasks.add(task);
            }
        }

        if (shouldRun) {
            // The first task goes straight to drain, not through pending, so a single add costs
            // one delegate submission and no list.
            delegate.add(new BaseTask(Task.Priority.NORMAL) {
                @Override
                public void run() {
                    SerialQueue.this.drain(task);
                }

                @Override
                public String getDebugId() {
                    return DebugIds.describe(task);
                }
            });
        }
    }

    /**
     * A queue that already reports serial is returned as is; otherwise it is wrapped without the
     * default-delegate substitution.
     */
    public static DispatchQueue wrapDispatch(DispatchQueue queue) {
        if (queue.isSerial()) {
            return queue;
        }
        return new SerialQueue(queue, false);
    }

    @Override
    public boolean isSerial() {
        return true;
    }


    /**
     * Goes through the public constructor, so the default-delegate substitution can apply here.
     */
    public static TaskQueue wrapQueue(TaskQueue queue) {
        if (queue.isSerial()) {
            return queue;
        }
        return new SerialQueue(queue);
    }

    public String toString() {
        return "SCRATCHSerialQueue{delegate=" + this.delegate + "}";
    }

}
