/*
 * Converts players between model objects and JSON payloads under the keys "id" (int) and "name".
 * The list methods walk their input and hand each element to toPayload or fromPayload. A null
 * input gives null output at every level.
 */
package app.predictor;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.json.DataList;
import app.json.DataListBuilder;
import app.json.JsonObject;
import app.json.MapWriter;
import app.util.Preconditions;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public abstract class PlayerMapper extends BodyOperation {
   public PlayerMapper() {
   }

   public static DataList toPayloadList(List models) {
      if(models == null) {
         return null;
      } else {
         DataListBuilder payloadList = ScratchConfiguration.getStorageFactory().createArray();
         Iterator iterator = models.iterator();

         while(iterator.hasNext()) {
            // Elements must implement PlayerInfo, or the cast throws ClassCastException.
            PlayerInfo modelItem = (PlayerInfo)iterator.next();
            payloadList.add(toPayload(modelItem));
         }

         return payloadList;
      }
   }

   public static JsonObject toPayload(PlayerInfo model) {
      return fillPayload(model, ScratchConfiguration.getStorageFactory().createObject());
   }

   public static JsonObject fillPayload(PlayerInfo model, MapWriter toFill) {
      // The writer is checked before the model, so a null target is rejected even for a null
      // model.
      Preconditions.checkNotNull(toFill);
      if(model == null) {
         return null;
      } else {
         toFill.putInt("id", model.id());
         toFill.putString("name", model.name());
         return toFill;
      }
   }

   public static List fromPayloadList(DataList payloads) {
      if(payloads == null) {
         return null;
      } else {
         ArrayList results = new ArrayList();

         for(int i = 0; i < payloads.size(); ++i) {
            results.add(fromPayload(payloads.getObject(i)));
         }

         // The returned list is a read-only view, and an empty array gives an empty list.
         return Collections.unmodifiableList(results);
      }
   }

   public static PlayerInfo fromPayload(JsonObject payload) {
      if(payload == null) {
         return null;
      } else {
         // A new PlayerImpl is created per payload, so the results share no state.
         PlayerImpl result = new PlayerImpl();
         result.setId(payload.getInt("id"));
         result.setName(payload.getString("name"));
         return result.build();
      }
   }
}
