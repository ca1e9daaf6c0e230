/*
 * Mutable holder for a question title and its choice list, filled by
 * LockedQuestionMapper.fromPayload through the setters.
 */
package app.predictor;

import java.util.List;

public class LockedQuestionImpl implements LockedQuestion {
   String title;
   /**
    * Stored and returned by reference, so a list set from
    * LockedQuestionChoiceMapper.fromPayloadList stays unmodifiable for callers.
    */
   List choices;

   public LockedQuestionImpl() {
   }

   public String getTitle() {
      return this.title;
   }

   public List getChoices() {
      return this.choices;
   }

   public LockedQuestionImpl build() {
      return this;
   }

   public void setChoices(List choices) {
      this.choices = choices;
   }

   public void setTitle(String title) {
      this.title = title;
   }

   public boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(o != null && this.getClass() == o.getClass()) {
         LockedQuestion that = (LockedQuestion)o;
         if(this.getTitle() != null ? !this.getTitle().equals(that.getTitle()) : that.getTitle() != null) {
            return false;
         } else {
            // List equality compares the choices element by element in order, so the same choices
            // in another order are unequal.
            return this.getChoices() != null ? this.getChoices().equals(that.getChoices()) : that.getChoices() == null;
         }
      } else {
         return false;
      }
   }

   public int hashCode() {
      // The title hash is the seed, and the choices add their List.hashCode, which also depends on
      // order.
      int result = this.getTitle() !=null ?this.getTitle().hashCode() : 0;
      result = 31 * result + (this.getChoices() !=null?this.getChoices().hashCode():0);
      return result;
   }

   public String toString() {
      return "PredictorLockedQuestion{title=" + this.title + ", choices=" + this.choices + "}";
   }
}
