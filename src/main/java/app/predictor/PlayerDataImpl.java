/*
 * Mutable value type for a player entry, built either through the nested PlayerDataBuilder or
 * through the setters. The constructor is package-private, so code outside the package gets an
 * instance only through builder(). The builder wraps one instance, and each with* call writes
 * straight into it. Equality and hashing cover all five fields.
 */
package app.predictor;

public class PlayerDataImpl implements PlayerData {
   String backendValue;
   String name;
   String number;
   String imageUrl;
   /**
    * Stays false unless withPlayer or setPlayer sets it.
    */
   boolean player;

   public static PlayerDataBuilder builder() {
      return new PlayerDataBuilder();
   }

   public boolean isPlayer() {
      return this.player;
   }

   public String getImageUrl() {
      return this.imageUrl;
   }

   public String getNumber() {
      return this.number;
   }

   PlayerDataImpl() {
   }

   public String getBackendValue() {
      return this.backendValue;
   }

   public String name() {
      return this.name;
   }

   /**
    * Returns this same instance without validation.
    */
   public PlayerDataImpl build() {
      return this;
   }

   /**
    * Fields are compared in the order backendValue, name, number, imageUrl, then the player flag,
    * and the first mismatch returns false.
    */
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (o != null && this.getClass() == o.getClass()) {
         PlayerData that = (PlayerData)o;
         if(this.getBackendValue() != null ? !this.getBackendValue().equals(that.getBackendValue()) :
               that.getBackendValue() != null) {
            return false;
         } else if(this.name() != null ? !this.name().equals(that.name()) : that.name() != null) {
            return false;
         } else if(this.getNumber() != null ? !this.getNumber().equals(that.getNumber()) : that.getNumber() != null) {
            return false;
         } else if(this.getImageUrl() != null ? !this.getImageUrl().equals(that.getImageUrl()) : that.getImageUrl() !=
               null) {
            return false;
         } else {
            return this.isPlayer() == that.isPlayer();
         }
      } else {
         return false;
      }
   }

   public int hashCode() {
      // Example: all strings null and player true gives 0 through four steps, then 31*0+1 = 1;
      // intermediate products wrap on int overflow.
      int	result = this.getBackendValue() != null ? this.getBackendValue().hashCode() : 0;
      result = 31 * result + (this.name() != null ? this.name().hashCode():0);
      result = 31 * result + (this.getNumber() != null ?this.getNumber().hashCode():0);
      result = 31 * result + (this.getImageUrl() != null ?this.getImageUrl().hashCode():0);
      result = 31 * result + (this.isPlayer() ? 1 : 0);
      return result;
   }

   public String toString() {
      return "PredictorPlayerData{backendValue=" + this.backendValue + ", name=" + this.name + ", number=" + this.number + ", imageUrl=" + this.imageUrl + ", isPlayer=" + this.player + "}";
   }

   public void setBackendValue(String backendValue) {
      this.backendValue = backendValue;
   }

   public void setImageUrl(String imageUrl) {
      this.imageUrl = imageUrl;
   }

   public void setPlayer(boolean player) {
      this.player = player;
   }

   public void setName(String name) {
      this.name = name;
   }

   public void setNumber(String number) {
      this.number = number;
   }

   /**
    * The builder owns a single PlayerDataImpl created with it. build returns that same object
    * every time, so with* calls made after build still change the instance already handed out.
    */
   public static class PlayerDataBuilder {
      private final PlayerDataImpl data = new PlayerDataImpl();

      public PlayerDataBuilder() {
      }

      public PlayerDataImpl build() {
         return this.data.build();
      }

      /**
       * Each with* method returns the builder itself for chaining and accepts null without any
       * check.
       */
      public PlayerDataBuilder withImageUrl(String imageUrl) {
         this.data.setImageUrl(imageUrl);
         return this;
      }

      public PlayerDataBuilder withBackendValue(String backendValue) {
         this.data.setBackendValue(backendValue);
         return this;
      }

      public PlayerDataBuilder withPlayer(boolean isPlayer) {
         this.data.setPlayer(isPlayer);
         return this;
      }

      public PlayerDataBuilder withName(String name) {
         this.data.setName(name);
         return this;
      }

      public PlayerDataBuilder withNumber(String number) {
         this.data.setNumber(number);
         return this;
      }
   }
}
