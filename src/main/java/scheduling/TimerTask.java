package scheduling;

/**
 * Work that a Scheduler runs once its delay has passed.
 */
public interface TimerTask {
    void execute();
}
