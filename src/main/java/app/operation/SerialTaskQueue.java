/*
 * Marker type for the task queue that RequestOperation takes; it adds nothing to TaskQueue.
 */
package app.operation;

public interface SerialTaskQueue extends TaskQueue {
}
