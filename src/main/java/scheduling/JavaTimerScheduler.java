/*
 * Delays a task on one daemon timer thread shared by every instance, then hands it to the dispatch
 * queue so the work runs there rather than on the timer thread. Each instance keeps at most one
 * pending timer task in an atomic reference: scheduling swaps in the new one and cancels the old,
 * and a firing task goes ahead only if it is still the pending one. The nested factory makes
 * instances that share one queue.
 */
package scheduling;

import java.util.Timer;
import java.util.concurrent.atomic.AtomicReference;

import app.operation.BaseTask;
import app.operation.DispatchQueue;
import app.operation.Task;

/**
 * Scheduler on a shared java.util.Timer; when the delay has passed the task runs on the given
 * dispatch queue.
 */
public class JavaTimerScheduler implements Scheduler {
    private static final Timer TIMER = new Timer("JavaTimerScheduler", true);

    private final DispatchQueue dispatchQueue;
    private final AtomicReference<java.util.TimerTask> pending = new AtomicReference<>();

    public JavaTimerScheduler(DispatchQueue dispatchQueue) {
        this.dispatchQueue = dispatchQueue;
    }

    @Override
    public void schedule(TimerTask task, long delayMillis) {
        java.util.TimerTask timerTask = new java.util.TimerTask() {
            @Override
            public void run() {
                // A task that was cancelled or replaced after the timer picked it up fails this
                // check, so a stale task never reaches the queue.
                if (!pending.compareAndSet(this, null)) return;
                dispatchQueue.add(new BaseTask(Task.Priority.NORMAL) {
                    @Override
                    public void run() {
                        task.execute();
                    }
                });
            }
        };
        java.util.TimerTask previous = pending.getAndSet(timerTask);
        if (previous != null) previous.cancel();
        TIMER.schedule(timerTask, Math.max(0, delayMillis));
    }

    @Override
    public void cancel() {
        java.util.TimerTask previous = pending.getAndSet(null);
        if (previous != null) previous.cancel();
    }

    public static class TimerSchedulerFactory implements Scheduler.SchedulerFactory {
        private final DispatchQueue dispatchQueue;

        public TimerSchedulerFactory(DispatchQueue dispatchQueue) {
            this.dispatchQueue = dispatchQueue;
        }

        @Override
        public Scheduler create() {
            return new JavaTimerScheduler(dispatchQueue);
        }
    }
}
