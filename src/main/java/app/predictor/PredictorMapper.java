/*
 * Serializes a whole predictor. The game goes under "game" through PredictorQuestionsMapper, the
 * responses under "member" through PredictorResponsesConverter, and the banner under "banner"
 * through PredictorBannerMapper. serializeBody and parse are the BodyOperation entry points.
 * Parsing reads one object and ends in validate().
 */
package app.predictor;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.json.JsonObject;
import app.json.JsonReader;
import app.json.MapWriter;
import app.util.Preconditions;

public class PredictorMapper extends BodyOperation {
   public PredictorMapper() {
   }

   public static JsonObject toPayload(PredictorBase model) {
      return fillPayload(model, ScratchConfiguration.getStorageFactory().createObject());
   }

   public static JsonObject fillPayload(PredictorBase model, MapWriter toFill) {
      Preconditions.checkNotNull(toFill);
      if(model == null) {
         return null;
      } else {
         toFill.putObject("game", PredictorQuestionsMapper.toPayload(model.getGame()));
         toFill.putObject("member", PredictorResponsesConverter.toJsonObject(model.getResponses()));
         toFill.putObject("banner", PredictorBannerMapper.toPayload(model.getBanner()));
         return toFill;
      }
   }

   public static PredictorBase fromPayload(JsonObject payload) {
      if(payload == null) {
         return null;
      } else {
         PredictorImpl result = new PredictorImpl();
         result.setQuestions(PredictorQuestionsMapper.fromPayload(payload.getObject("game")));
         result.setResponses(PredictorResponsesConverter.fromJsonObject(payload.getObject("member")));
         result.setBanner(PredictorBannerMapper.fromPayload(payload.getObject("banner")));
         // validate() throws when PredictorQuestionsMapper.fromPayload returned null, which it
         // does when the "game" object it was given is null.
         return result.build().validate();
      }
   }

   @Override
   public String serializeBody(Object body) {
      // The body must be a PredictorBase, or the cast throws ClassCastException.
      return toJsonString((PredictorBase)body);
   }

   @Override
   public PredictorBase parse(JsonReader jsonReader) {
      return fromPayload(jsonReader.readObject());
   }

   public static String toJsonString(PredictorBase model) {
      // A null model makes toPayload return null, so the toString call then throws
      // NullPointerException.
      return toPayload(model).toString();
   }
}
