/*
 * Immutable pair of a promo type and a feed section, passed to FeedController through onCreate to
 * pick what it loads.
 */
package app.feed2;

import app.challenges.FeedSection;
import app.graph.PromoType;

import java.util.Objects;

public class FeedArguments {
   private final FeedSection feed;
   private final PromoType type;

   public FeedArguments(PromoType type, FeedSection feed) {
      this.type = type;
      this.feed = feed;
   }

   /**
    * Package-private, as is getType, so only code in app.feed2 reads the arguments back.
    */
   FeedSection getFeed() {
      return this.feed;
   }

   PromoType getType() {
      return this.type;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (o != null && this.getClass() == o.getClass()) {
         FeedArguments that = (FeedArguments)o;
         boolean result;
         // Both fields are compared with ==, so two argument objects are equal only when they hold
         // the same constants or the same instances; equal objects still share a hashCode.
         if (this.type == that.type && this.feed == that.feed) {
            result = true;
         } else {
            result = false;
         }

         return result;
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      return Objects.hash(this.type, this.feed);
   }
}
