package app.operation;

/**
 * Unit of work run by a queue, with a scheduling priority.
 */
public interface Task {

    /**
     * Scheduling hint carried by tasks; SerialQueue always submits its wrapper as NORMAL.
     */
    enum Priority {
        NORMAL,
        BACKGROUND,
    }

    Priority getPriority();

    void run();
}
