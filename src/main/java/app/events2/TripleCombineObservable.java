/*
 * Combines exactly three observables into a TripleValue of their latest values, with eager sync
 * always on. A triple is emitted once all three sources have emitted, and again on each later
 * emission from any one of them. The slot order in the shared array matches the constructor order,
 * so values[0] always comes from observable1. TripleValue is an immutable, serializable value with
 * null-safe equality and hashing.
 */
package app.events2;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import app.operation.DispatchQueue;

import java.io.Serializable;

public class TripleCombineObservable<A, B, C> extends CombineObservable<TripleCombineObservable.TripleValue<A, B, C>> {

   public TripleCombineObservable(SCRATCHObservable observable1, SCRATCHObservable observable2, SCRATCHObservable observable3) {
      this(null, observable1, observable2, observable3);
   }

   public TripleCombineObservable(DispatchQueue dispatchQueue, SCRATCHObservable observable1, SCRATCHObservable observable2, SCRATCHObservable observable3) {
      super(true, dispatchQueue, observable1, observable2, observable3);
   }

   @Override
   protected TripleValue createCombinedResultFromArray(Object[] values) {
      // A new triple is built per emission, so triples already emitted do not change when the
      // shared slots are written again.
      return new TripleValue(values[0], values[1], values[2]);

   }

   /**
    * Holder for three possibly null values, fixed at construction.
    */
   public static class TripleValue<A, B, C> implements Serializable {
      private final A first;
      private final B second;
      private final C third;

      public TripleValue(A first, B second, C third) {
         this.first = first;
         this.second = second;
         this.third = third;
      }


      @Override
      public boolean equals(final Object o) {
         if (this == o) {
            return true;
         }
         // getClass rather than instanceof, so a subclass instance never equals a plain
         // TripleValue.
         if (o == null || this.getClass() != o.getClass()) {
            return false;
         }

         final TripleValue triple = (TripleValue) o;

         // Each component is compared null-safely in order, and the first mismatch returns false;
         // for example, (1, null, 3) equals (1, null, 3) but not (1, 0, 3).
         if (this.first != null ? !this.first.equals(triple.first) : triple.first != null) {
            return false;
         }
         if (this.second != null ? !this.second.equals(triple.second) : triple.second != null) {
            return false;
         }
         return this.third != null ? this.third.equals(triple.third) : triple.third == null;
      }

      public A first() {
         return this.first;
      }

      @Override
      public int hashCode() {
         // Consistent with equals, with null components counting as 0; for Integers (1, 2, 3): 1,
         // then 31 * 1 + 2 = 33, then 31 * 33 + 3 = 1026.
         int result = this.first != null ? this.first.hashCode() : 0;
         result = 31 * result + (this.second != null ? this.second.hashCode() : 0);
         result = 31 * result + (this.third != null ? this.third.hashCode() : 0);
         return result;
      }

      public B second() {
         return this.second;
      }

      public C third() {
         return this.third;
      }

      @Override
      public String toString() {
         return "TripleValue{" +
            "first=" + this.first +
            ", second=" + this.second +
            ", third=" + this.third +
            '}';
      }
   }
}
