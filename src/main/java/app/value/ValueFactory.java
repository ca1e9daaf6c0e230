/*
 * Static factories that check a name and wrap it in a StringValue; ofName and ofLabel build
 * identical values for the same input.
 */
package app.value;

import app.lang.RuntimeChecks;

public abstract class ValueFactory {
   public static final StringValue ofName(String name) {
      RuntimeChecks.checkNotNull(name, "name");
      return new StringValue(name);
   }

   public static final StringValue ofLabel(String name) {
      RuntimeChecks.checkNotNull(name, "name");
      return new StringValue(name);
   }
}
