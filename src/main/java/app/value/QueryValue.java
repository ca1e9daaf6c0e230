/*
 * Value holder whose string is looked up once from a TypeHandle at construction. Equality, hashing
 * and toString use only that string, so two different types that look up the same key are equal.
 */
package app.value;

import app.lang.RuntimeChecks;
import app.reflect.TypeHandle;
import app.strings.TextLookup;

public final class QueryValue implements ValueHolder {
   private final TypeHandle type;
   private final String key;

   public QueryValue(TypeHandle type) {
      RuntimeChecks.checkNotNull(type, "type");
      this.type = type;
      this.key = TextLookup.lookup(type);
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && QueryValue.class == other.getClass()) {
         QueryValue that = (QueryValue)other;
         return !RuntimeChecks.areEqual(this.getValue(), that.getValue()) ? false : true;
      } else {
         return false;
      }
   }

   public String getValue() {
      return this.key;
   }

   public int hashCode() {
      return this.getValue().hashCode();
   }

   public String toString() {
      // Wraps the key as q:'key'; for example, the key abc gives q:'abc'.
      return "q:'" + this.getValue() + '\'';
   }
}
