/*
 * Minimal queue contract: accepts tasks and reports whether they run one at a time.
 */
package app.operation;

public interface TaskQueue {
    void add(Task task);
    boolean isSerial();
}
