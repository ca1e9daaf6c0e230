/*
 * Mutable value holder for one choice. LockedQuestionChoiceMapper.fromPayload fills it through the
 * setters and returns build(), and equality and hashing cover both id and title.
 */
package app.predictor;

public class LockedQuestionChoiceImpl implements LockedQuestionChoice {
   String id;
   String title;

   public LockedQuestionChoiceImpl() {
   }

   public String id() {
      return this.id;
   }

   public String getTitle() {
      return this.title;
   }

   /**
    * Returns this same instance; nothing is copied or checked.
    */
   public LockedQuestionChoiceImpl build() {
      return this;
   }

   public void setId(String id) {
      this.id = id;
   }

   public void setTitle(String title) {
      this.title = title;
   }

   /**
    * Only an object of exactly this class can be equal, and a null id or title matches only a null
    * on the other side.
    */
   public boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(o != null && this.getClass() == o.getClass()) {
         LockedQuestionChoice that = (LockedQuestionChoice)o;
         if(this.id() != null ? !this.id().equals(that.id()) : that.id() != null) {
            return false;
         } else {
            return this.getTitle() != null ? this.getTitle().equals(that.getTitle()) : that.getTitle() == null;
         }
      } else {
         return false;
      }
   }

   public int hashCode() {
      // Example: both fields null gives 0, while id null and title "a" gives 31*0+97 = 97.
      int result = this.id() != null ? this.id().hashCode() : 0;
      result = 31 * result + (this.getTitle() !=null?this.getTitle().hashCode():0);
      return result;
   }

   public String toString() {
      return "PredictorLockedQuestionChoice{id=" + this.id + ", title=" + this.title + "}";
   }
}
