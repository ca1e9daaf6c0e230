/*
 * Combines exactly two observables into a PairValue of their latest values, with eager sync always
 * on. A pair is emitted once both sources have emitted, and again on each later emission from
 * either source. PairValue is an immutable, serializable value with null-safe equality and
 * hashing.
 */
package app.events2;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import app.operation.DispatchQueue;

import java.io.Serializable;

public class PairCombineObservable<A, B> extends CombineObservable<PairCombineObservable.PairValue<A, B>> {

   public PairCombineObservable(SCRATCHObservable observable1, SCRATCHObservable observable2) {
      this(null, observable1, observable2);
   }

   public PairCombineObservable(DispatchQueue dispatchQueue, SCRATCHObservable observable1, SCRATCHObservable observable2) {
      super(true, dispatchQueue, observable1, observable2);
   }

   @Override
   protected PairValue createCombinedResultFromArray(Object[] values) {
      // Builds a new pair from the shared slots, so pairs already emitted are not affected by
      // later writes to those slots.
      return new PairValue(values[0], values[1]);
   }

   /**
    * Pair of two possibly null values, fixed at construction.
    */
   public static class PairValue<A, B> implements Serializable {
      private final A first;
      private final B second;

      public PairValue(A first, B second) {
         this.first = first;
         this.second = second;
      }


      @Override
      public boolean equals(final Object o) {
         if (this == o) {
            return true;
         }
         // getClass rather than instanceof, so a subclass instance never equals a plain PairValue.
         if (o == null || this.getClass() != o.getClass()) {
            return false;
         }

         final PairValue pairValue = (PairValue) o;

         // Compares components null-safely; for example, (null, "x") equals (null, "x") but not
         // ("", "x").
         if (this.first != null ? !this.first.equals(pairValue.first) : pairValue.first != null) {
            return false;
         }
         return this.second != null ? this.second.equals(pairValue.second) : pairValue.second == null;
      }

      public A first() {
         return this.first;
      }

      @Override
      public int hashCode() {
         // Consistent with equals, with null components counting as 0; for example, (null, null)
         // hashes to 0 and (1, 2) with Integers to 31 * 1 + 2 = 33.
         int result = this.first != null ? this.first.hashCode() : 0;
         result = 31 * result + (this.second != null ? this.second.hashCode() : 0);
         return result;
      }

      public B second() {
         return this.second;
      }

      @Override
      public String toString() {
         return "PairValue{" +
            "first=" + this.first +
            ", second=" + this.second +
            '}';
      }
   }
}
