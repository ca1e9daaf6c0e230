package scheduling;

import java.util.concurrent.atomic.AtomicBoolean;

import time.Clock;

/**
 * Runs a task every interval until cancelled. Each tick is scheduled from the time the previous
 * one was due, read from the clock, so slow ticks do not push later ones back.
 */
public class TimedScheduler implements Scheduler {
    private final Scheduler timer;
    private final Clock clock;
    private final AtomicBoolean cancelled = new AtomicBoolean();

    public TimedScheduler(Scheduler.Factory timerFactory, Clock clock) {
        this.timer = timerFactory.create();
        this.clock = clock;
    }

    @Override
    public void schedule(TimerTask task, long intervalMillis) {
        scheduleTick(task, intervalMillis, clock.now().getTime() + intervalMillis);
    }

    private void scheduleTick(TimerTask task, long intervalMillis, long dueAt) {
        if (cancelled.get()) return;
        long delay = Math.max(0, dueAt - clock.now().getTime());
        timer.schedule(() -> {
            if (cancelled.get()) return;
            task.execute();
            scheduleTick(task, intervalMillis, dueAt + intervalMillis);
        }, delay);
    }

    @Override
    public void cancel() {
        cancelled.set(true);
        timer.cancel();
    }
}
