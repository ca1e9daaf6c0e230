/*
 * Task queue type on which BaseOperation delivers its results to subscribers.
 */
package app.operation;

public interface DispatchQueue extends TaskQueue {
}
