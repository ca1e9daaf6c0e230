/*
 * Maps a banner to and from a JSON payload with the keys "text" and "image"; a null model or
 * payload gives null.
 */
package app.predictor;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.json.JsonObject;
import app.json.MapWriter;
import app.util.Preconditions;

public abstract class PredictorBannerMapper extends BodyOperation {
   public PredictorBannerMapper() {
   }

   public static JsonObject toPayload(PredictorBanner model) {
      return fillPayload(model, ScratchConfiguration.getStorageFactory().createObject());
   }

   public static JsonObject fillPayload(PredictorBanner model, MapWriter toFill) {
      // Checked before the model null test, so a null writer is rejected even when there is
      // nothing to write.
      Preconditions.checkNotNull(toFill);
      if(model == null) {
         return null;
      } else {
         toFill.putString("text", model.getText());
         // The image URL goes under "image", the same key fromPayload reads back.
         toFill.putString("image", model.getImageUrl());
         return toFill;
      }
   }

   public static PredictorBanner fromPayload(JsonObject payload) {
      if(payload == null) {
         return null;
      } else {
         PredictorBannerImpl result = new PredictorBannerImpl();
         result.setText(payload.getString("text"));
         result.setImageUrl(payload.getString("image"));
         return result.build();
      }
   }
}
