package scheduling;

import com.dralanor.scratch.core.event.CancellableResource;

/**
 * Runs one task after a delay; scheduling again replaces the pending task, and cancel drops it.
 */
public interface Scheduler extends CancellableResource {

    void schedule(TimerTask task, long delayMillis);

    interface Factory {
        Scheduler create();
    }

    interface SchedulerFactory extends Factory {
    }
}
