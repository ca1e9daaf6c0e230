/*
 * Converts choices between model objects and JSON payloads under the keys "id" and "title". The
 * list methods loop over their input and hand each element to toPayload or fromPayload. Those in
 * turn go through fillPayload or a fresh LockedQuestionChoiceImpl. A null input at any level
 * yields null rather than an empty result.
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

public abstract class LockedQuestionChoiceMapper extends BodyOperation {
   public LockedQuestionChoiceMapper() {
   }

   /**
    * Each element is cast to LockedQuestionChoice, so any other element type throws
    * ClassCastException; an empty list gives an empty array.
    */
   public static DataList toPayloadList(List models) {
      if(models == null) {
         return null;
      } else {
         DataListBuilder payloadList = ScratchConfiguration.getStorageFactory().createArray();
         Iterator iterator = models.iterator();

         while(iterator.hasNext()) {
            LockedQuestionChoice modelItem = (LockedQuestionChoice)iterator.next();
            payloadList.add(toPayload(modelItem));
         }

         return payloadList;
      }
   }

   public static JsonObject toPayload(LockedQuestionChoice model) {
      return fillPayload(model, ScratchConfiguration.getStorageFactory().createObject());
   }

   /**
    * toFill is checked before model, so a null target is rejected even when model is null;
    * otherwise the given writer itself is filled and returned.
    */
   public static JsonObject fillPayload(LockedQuestionChoice model, MapWriter toFill) {
      Preconditions.checkNotNull(toFill);
      if(model == null) {
         return null;
      } else {
         toFill.putString("id", model.id());
         toFill.putString("title", model.getTitle());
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

         // Callers get a read-only view; an element for which getObject yields null stays in it as
         // a null entry.
         return Collections.unmodifiableList(results);
      }
   }

   public static LockedQuestionChoice fromPayload(JsonObject payload) {
      if(payload == null) {
         return null;
      } else {
         LockedQuestionChoiceImpl result = new LockedQuestionChoiceImpl();
         result.setId(payload.getString("id"));
         result.setTitle(payload.getString("title"));
         return result.build();
      }
   }
}
