/*
 * Request body holding the responses to submit, created through the nested builder because the
 * constructor is package-private. The builder writes into a single instance, and build() hands
 * that instance back without checks. Calling validate() afterwards rejects a body whose responses
 * are null.
 */
package app.predictor;

import com.dralanor.scratch.model.SCRATCHModelNullFieldException;

import util.StringUtils;
import java.util.ArrayList;
import java.util.List;

public class PredictorRequestBodyImpl implements PredictorRequestBody {
   PredictorResponsesBase responses;

   public static PredictorRequestBodyBuilder builder() {
      return new PredictorRequestBodyBuilder();
   }

   public PredictorResponsesBase getResponses() {
      return this.responses;
   }

   PredictorRequestBodyImpl() {
   }

   public PredictorRequestBodyImpl build() {
      return this;
   }

   public void setResponses(PredictorResponsesBase responses) {
      this.responses = responses;
   }

   /**
    * Gathers the missing field names for the exception message; with responses null it throws with
    * "Null nonnull fields: responses".
    */
   public PredictorRequestBody validate() {
      List errorBuilder = new ArrayList<>();
      if(this.getResponses() == null) {
         errorBuilder.add("responses");
      }
      if(!errorBuilder.isEmpty()) {
         throw new SCRATCHModelNullFieldException("Null nonnull fields: " + StringUtils.join(errorBuilder, ", "));
      } else {
         return this;
      }
   }

   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (o != null && this.getClass() == o.getClass()) {
         PredictorRequestBody that = (PredictorRequestBody)o;
         // Equality and the hash use responses alone, so two bodies with equal responses are
         // equal.
         return this.getResponses() != null ? this.getResponses().equals(that.getResponses()) :
               that.getResponses() == null;
      } else {
         return false;
      }
   }

   public int hashCode() {
      return this.getResponses() != null ? this.getResponses().hashCode() : 0;
   }

   public String toString() {
      return "PredictorRequestBody{responses=" + this.responses + "}";
   }

   public static class PredictorRequestBodyBuilder {
      /**
       * One body per builder: build returns the same object every time, so a withResponses call
       * after build changes the body already returned.
       */
      private final PredictorRequestBodyImpl body;

      public PredictorRequestBodyBuilder() {
         this.body = new PredictorRequestBodyImpl();
      }

      public PredictorRequestBodyImpl build() {
         return this.body.build();
      }

      public PredictorRequestBodyBuilder withResponses(PredictorResponsesBase responses) {
         this.body.setResponses(responses);
         return this;
      }
   }
}
