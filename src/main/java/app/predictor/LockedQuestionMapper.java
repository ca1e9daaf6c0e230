/*
 * Converts a question to and from a JSON payload with a "title" string and a "choices" array. The
 * array is handled by LockedQuestionChoiceMapper's list methods.
 */
package app.predictor;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.json.JsonObject;
import app.json.MapWriter;
import app.util.Preconditions;

public abstract class LockedQuestionMapper extends BodyOperation {
   public LockedQuestionMapper() {
   }

   public static JsonObject toPayload(LockedQuestion model) {
      return fillPayload(model, ScratchConfiguration.getStorageFactory().createObject());
   }

   public static JsonObject fillPayload(LockedQuestion model, MapWriter toFill) {
      // The target writer is checked before the null-model short circuit.
      Preconditions.checkNotNull(toFill);
      if(model == null) {
         return null;
      } else {
         toFill.putString("title", model.getTitle());
         // A null choices list is written as a null array value, since toPayloadList returns null
         // for it.
         toFill.putArray("choices", LockedQuestionChoiceMapper.toPayloadList(model.getChoices()));
         return toFill;
      }
   }

   public static LockedQuestion fromPayload(JsonObject payload) {
      if(payload == null) {
         return null;
      } else {
         LockedQuestionImpl result = new LockedQuestionImpl();
         result.setTitle(payload.getString("title"));
         result.setChoices(LockedQuestionChoiceMapper.fromPayloadList(payload.getArray("choices")));
         return result.build();
      }
   }
}
