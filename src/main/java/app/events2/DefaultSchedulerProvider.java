/*
 * SchedulerProvider that always returns the shared ImmediateQueue instance and reports the
 * priority fixed at construction; the priority has no effect on which queue is returned.
 */
package app.events2;

import app.operation.DispatchQueue;
import app.operation.ImmediateQueue;

public class DefaultSchedulerProvider implements SchedulerProvider {
   private final int priority;

   public DefaultSchedulerProvider(int priority) {
      this.priority = priority;
   }

   @Override
   public DispatchQueue getScheduler() {
      return ImmediateQueue.getInstance();
   }

   @Override
   public int getPriority() {
      return priority;
   }
}
