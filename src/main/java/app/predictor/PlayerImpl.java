/*
 * Mutable holder for a player's numeric id and name, produced by PlayerMapper.fromPayload through
 * the setters and build().
 */
package app.predictor;

public class PlayerImpl implements PlayerInfo {
   int id;
   String name;

   public PlayerImpl() {
   }

   public int id() {
      return this.id;
   }

   public String name() {
      return this.name;
   }

   public PlayerImpl build() {
      return this;
   }

   public void setId(int id) {
      this.id = id;
   }

   public void setName(String name) {
      this.name = name;
   }

   public boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(o != null && this.getClass() == o.getClass()) {
         PlayerInfo that = (PlayerInfo)o;
         // The int id is compared first with ==, then the names with null-aware equals; only an
         // object of exactly the same class can match.
         if(this.id() != that.id()) {
            return false;
         } else {
            return this.name() != null ? this.name().equals(that.name()) : that.name() == null;
         }
      } else {
         return false;
      }
   }

   public int hashCode() {
      // Example: id 5 and a null name give 31*5+0 = 155.
      int result = this.id();
      result = 31 * result + (this.name() != null ? this.name().hashCode() : 0);
      return result;
   }

   public String toString() {
      return "PredictorPlayer{id=" + this.id + ", name=" + this.name + "}";
   }
}
