/*
 * Maps a notification Card to a map of five string fields and back, using the ScratchConfiguration
 * storage factory for new maps; reading always produces a GameEventCustomCard.
 */
package app.graph;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.json.JsonObject;
import app.json.MapWriter;
import app.util.Preconditions;

public abstract class NotificationMapper extends BodyOperation {
   public static JsonObject toGraph(Card card) {
      return fillGraph(card, ScratchConfiguration.getStorageFactory().createObject());
   }

   public static JsonObject fillGraph(Card card, MapWriter mapWriter) {
      // Rejects a null writer before checking the card, so toGraph with a null card still creates
      // a map but returns null.
      Preconditions.checkNotNull(mapWriter);
      if(card == null) {
         return null;
      } else {
         mapWriter.putString("actionUrl", card.getActionUrl());
         mapWriter.putString("imageUrl", card.getImageUrl());
         mapWriter.putString("message", card.getMessage());
         mapWriter.putString("title", card.getTitle());
         mapWriter.putString("trackingId", card.getTrackingId());
         return mapWriter;
      }
   }

   public static Card fromGraph(JsonObject jsonMap) {
      if(jsonMap == null) {
         return null;
      } else {
         GameEventCustomCard notification = new GameEventCustomCard();
         // Each key is read with optString, and applyDefaults runs only after all five setters
         // have been called.
         notification.setActionUrl(jsonMap.optString("actionUrl"));
         notification.setImageUrl(jsonMap.optString("imageUrl"));
         notification.setMessage(jsonMap.optString("message"));
         notification.setTitle(jsonMap.optString("title"));
         notification.setTrackingId(jsonMap.optString("trackingId"));
         notification.applyDefaults();
         return notification;
      }
   }
}
