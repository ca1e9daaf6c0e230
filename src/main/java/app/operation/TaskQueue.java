package app.operation;

public interface TaskQueue {
    void add(Task2 task);
    /**
     * Reports whether the queue runs its tasks one at a time.
     */
    boolean isSerial();
}
