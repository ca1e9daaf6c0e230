/*
 * Concrete predictor holding the game questions, member responses and banner that
 * PredictorMapper.fromPayload sets before calling build().validate(). validate() requires only the
 * questions; responses and banner may stay null. The PredictorBase state checks read these fields
 * through the getters.
 */
package app.predictor;

import com.dralanor.scratch.model.SCRATCHModelNullFieldException;

import util.StringUtils;
import java.util.ArrayList;
import java.util.List;

public class PredictorImpl extends PredictorBase {
   PredictorQuestions questions;
   PredictorResponsesBase responses;
   PredictorBanner banner;

   /**
    * Package-private, so instances are created inside this package, for example by the mapper.
    */
   PredictorImpl() {
   }
   public PredictorQuestions getGame() {
      return this.questions;
   }

   public PredictorBanner getBanner() {
      return this.banner;
   }
   public PredictorResponsesBase getResponses() {
      return this.responses;
   }

   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (o != null && this.getClass() == o.getClass()) {
         PredictorBase that = (PredictorBase)o;
         // Compares the game, then the responses, then the banner, each null-aware; the other
         // object must be exactly this class.
         if(this.getGame() != null ? !this.getGame().equals(that.getGame()) : that.getGame() != null) {
            return false;
         } else if(this.getResponses() != null ? !this.getResponses().equals(that.getResponses()) : that.getResponses()
               != null) {
            return false;
         } else {
            return this.getBanner() != null ? this.getBanner().equals(that.getBanner()) : that.getBanner() == null;
         }
      } else {
         return false;
      }
   }

   public int hashCode() {
      int result = this.getGame() != null ? this.getGame().hashCode() : 0;
      result = 31 * result + (this.getResponses() != null?this.getResponses().hashCode():0);
      result = 31 * result + (this.getBanner() != null ?this.getBanner().hashCode():0);
      return result;
   }

   public PredictorImpl build() {
      return this;
   }

   public void setBanner(PredictorBanner banner) {
      this.banner = banner;
   }

   public void setQuestions(PredictorQuestions questions) {
      this.questions = questions;
   }

   public void setResponses(PredictorResponsesBase responses) {
      this.responses = responses;
   }

   public PredictorBase validate() {
      // Collects the names of missing required fields so the exception message can list them
      // joined by ", ". With questions null, the message reads "Null nonnull fields: questions".
      List errorBuilder = new ArrayList();
      if(this.getGame() == null) {
         errorBuilder.add("questions");
      }

      if(!errorBuilder.isEmpty()) {
         throw new SCRATCHModelNullFieldException("Null nonnull fields: " + StringUtils.join(errorBuilder, ", "));
      } else {
         // Returns this, which lets fromPayload chain the call.
         return this;
      }
   }

   public String toString() {
      return "Predictor{questions=" + questions + ", responses=" + responses + ", banner=" + banner + "}";
   }
}
