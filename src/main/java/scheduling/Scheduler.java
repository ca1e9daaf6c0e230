package scheduling;

import com.dralanor.scratch.core.event.c_2;

/**
 * Runs one task after a delay; scheduling again replaces the pending task, and cancel drops it.
 */
public interface Scheduler extends c_2 {

    void schedule(TimerTask task, long delayMillis);

    interface Factory {
        Scheduler create();
    }

    interface SchedulerFactory extends Factory {
    }
}
