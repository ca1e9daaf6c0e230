/*
 * Mapper that combines each input with a weakly held object, or returns fallback() once that
 * object has been collected; subclasses implement both steps.
 */
package app.events2;

import ref.WeakRef;

public abstract class LatestValueMapper implements Mapper {

   private final WeakRef valueRef;

   public LatestValueMapper(Object latestValue) {
      valueRef = new WeakRef(latestValue);
   }

   protected abstract Object combine(Object inputValue, Object lastValue);

   protected abstract Object fallback();

   public final Object apply(Object inputValue) {
      // Read once into a local, so the object stays reachable for the whole combine call.
      Object lastValue = valueRef.get();
      return lastValue != null ? combine(inputValue, lastValue) : fallback();
   }
}
