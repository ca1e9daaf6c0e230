/*
 * Supplies a DispatchQueue together with an integer priority.
 */
package app.events2;

import app.operation.DispatchQueue;

public interface SchedulerProvider {

   DispatchQueue getScheduler();

   int getPriority();
}
