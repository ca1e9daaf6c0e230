/*
 * Immutable wrapper around one string. The constructor passes the value to
 * RuntimeChecks.checkNotNull, and equality, hashing and toString use the wrapped string alone.
 */
package app.value;

import app.lang.RuntimeChecks;

public final class StringValue implements ValueHolder {
   private final String s;

   public StringValue(String value) {
      RuntimeChecks.checkNotNull(value, "value");
      this.s = value;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof StringValue)) {
         return false;
      } else {
         StringValue that = (StringValue)other;
         return !RuntimeChecks.areEqual(this.s, that.s) ? false : true;
      }
   }

   public String getValue() {
      return this.s;
   }

   public int hashCode() {
      // Calls hashCode on the field directly, relying on the constructor's check to keep null out.
      return this.s.hashCode();
   }

   public String toString() {
      return this.getValue();
   }
}
