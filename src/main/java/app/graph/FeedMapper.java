/*
 * Converts feed modules to and from JSON-style maps, singly or as lists, creating new maps with
 * the storage factory that ScratchConfiguration supplies. Writing goes from toGraphList to toGraph
 * to fillGraph, which hands items to ContentItemMapper and the user target to
 * GraphAudienceConverter. Reading goes from fromGraphList to fromGraph, which builds a
 * GraphFeedCard whatever class the module had when it was written.
 */
package app.graph;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.deeplink2.IsoDateParser;
import app.json.DataList;
import app.json.DataListBuilder;
import app.json.JsonObject;
import app.json.MapWriter;
import app.util.Preconditions;
import app.enums.EnumLookup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class FeedMapper extends BodyOperation {
   /**
    * Shared by every fromGraph call to read the publishedAt field.
    */
   private static IsoDateParser dateConverter = new IsoDateParser();

   public static DataList toGraphList(List feedModules) {
      if(feedModules == null) {
         return null;
      } else {
         DataListBuilder list = ScratchConfiguration.getStorageFactory().createArray();

         // A null module becomes a null entry, because fillGraph returns null for it, so the
         // output list keeps the input's length and order.
         for(FeedModule feedModule : (List<FeedModule>)feedModules) {
            list.add(toGraph(feedModule));
         }

         return list;
      }
   }

   public static JsonObject toGraph(FeedModule feedModules) {
      return fillGraph(feedModules, ScratchConfiguration.getStorageFactory().createObject());
   }

   public static JsonObject fillGraph(FeedModule feedModule, MapWriter mapWriter) {
      // Checked before the module, so a null writer fails even when the module is null.
      Preconditions.checkNotNull(mapWriter);
      if(feedModule == null) {
         return null;
      } else {
         mapWriter.putString("displaySize", feedModule.getDisplaySize().getKey());
         // feedType and type are written as their keys, or as null when unset.
         mapWriter.putString("feedType", feedModule.getFeedType() != null?feedModule.getFeedType().getKey():null);
         mapWriter.putBoolean("hasPosition", feedModule.getHasPosition());
         mapWriter.putString("id", feedModule.getId());
         mapWriter.putList("items", ContentItemMapper.toList(feedModule.getItems()));
         mapWriter.putDate("publishedAt", feedModule.getPublishedAt());
         mapWriter.putString("title", feedModule.getTitle());
         mapWriter.putString("type", feedModule.getType() != null?feedModule.getType().getKey():null);
         mapWriter.putObject("userTarget", GraphAudienceConverter.toMap(feedModule.getUserTarget()));
         return mapWriter;
      }
   }

   public static List fromGraphList(DataList dataList) {
      if(dataList == null) {
         return null;
      } else {
         List<FeedModule> list = new ArrayList<>();

         for(int i = 0; i < dataList.size(); ++i) {
            list.add(fromGraph(dataList.getObject(i)));
         }

         // The result can't be modified; a null object at index i gives a null FeedModule at index
         // i.
         return Collections.unmodifiableList(list);
      }
   }

   public static FeedModule fromGraph(JsonObject jsonMap) {
      if(jsonMap == null) {
         return null;
      } else {
         GraphFeedCard feedCard = new GraphFeedCard();
         // Enum fields are read with getString and resolved with EnumLookup.fromKey against each
         // enum's values, passing null as the fallback.
         feedCard.setDisplaySize(EnumLookup.fromKey(jsonMap.getString("displaySize"), ImageSize.values(), null));
         feedCard.setFeedType(EnumLookup.fromKey(jsonMap.getString("feedType"), SportsBrand.values(), null));
         feedCard.setHasPosition(jsonMap.optBoolean("hasPosition"));
         feedCard.setId(jsonMap.optString("id"));
         feedCard.setItems(ContentItemMapper.fromList(jsonMap.optList("items")));
         feedCard.setPublishedAt(dateConverter.readIsoDate(jsonMap, "publishedAt"));
         feedCard.setTitle(jsonMap.optString("title"));
         feedCard.setType(EnumLookup.fromKey(jsonMap.getString("type"), ChallengeType.values(), null));
         feedCard.setUserTarget(GraphAudienceConverter.fromMap(jsonMap.optObject("userTarget")));
         feedCard.applyDefaults();
         return feedCard;
      }
   }
}
