/*
 * Converts feed items between GraphFeedItem objects and storage-factory JSON, one at a time or as
 * lists. Writing runs toGraphArray, then toGraph, then populate, which passes each card field to
 * that card's own mapper. Reading runs fromGraphArray, then fromGraph, which fills a new
 * GraphGameEvent from the same keys and calls applyDefaults last. Both directions use the same key
 * names, so a key renamed in one must change in the other.
 */
package app.graph;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.deeplink2.IsoDateParser;
import app.util.Preconditions;
import app.enums.EnumLookup;
import app.json.DataList;
import app.json.DataListBuilder;
import app.json.JsonObject;
import app.json.MapWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class FeedItemConverter extends BodyOperation {
  /**
   * One parser instance is shared by every call, since all methods are static; it is used only for
   * reading insertedAt.
   */
  private static IsoDateParser dateTimeConverter = new IsoDateParser();

  public static DataList toGraphArray(List<GraphFeedItem> source) {
    if (source == null) {
      return null;
    }
    // A null list gives null and an empty list gives an empty JSON array; a null element is added
    // as the null that populate returns for it.
    DataListBuilder builder = ScratchConfiguration.getStorageFactory().createArray();
    for (GraphFeedItem item : source) {
      builder.add(toGraph(item));
    }
    return builder;
  }

  public static JsonObject toGraph(GraphFeedItem source) {
    return populate(source, ScratchConfiguration.getStorageFactory().createObject());
  }

  public static JsonObject populate(GraphFeedItem sourceItem, MapWriter writer) {
    // The writer is checked before the item, so a null writer fails even when the item is null.
    Preconditions.checkNotNull(writer);
    if (sourceItem == null) {
      return null;
    }
    writer.putObject("customCard", NotificationMapper.toGraph(sourceItem.getCustomCard()));
    writer.putObject("gamePlayEvent", PlayEventMapper.toMap(sourceItem.getGamePlayEvent()));
    writer.putString("id", sourceItem.getId());
    writer.putDate("insertedAt", sourceItem.getInsertedAt());
    writer.putObject("postGameQuizCard", IsOpenMapper.toGraph(sourceItem.getPostGameQuizCard()));
    writer.putObject("predictionChallengeCard", ChallengeMapper.toMap(sourceItem.getPredictionChallengeCard()));
    writer.putObject("predictorStatisticsCard", PredictorGameConverter.toGraph(sourceItem.getPredictorStatisticsCard()));
    writer.putObject("stoppageGameEvent", TimedEventConverter.toMap(sourceItem.getStoppageGameEvent()));
    // The enum is written by its key; a null type passes null to putString.
    writer.putString("type", sourceItem.getType() == null ? null : sourceItem.getType().getKey());
    return writer;
  }

  public static List<GraphFeedItem> fromGraphArray(DataList source) {
    if (source == null) {
      return null;
    }
    List<GraphFeedItem> result = new ArrayList<>();
    for (int i = 0; i < source.size(); i++) {
      result.add(fromGraph(source.get(i)));
    }
    // The list is unmodifiable, so callers must copy it to change it; a null array element stays
    // as a null entry.
    return Collections.unmodifiableList(result);
  }

  public static GraphFeedItem fromGraph(JsonObject source) {
    if (source == null) {
      return null;
    }
    GraphGameEvent object = new GraphGameEvent();
    object.setCustomCard(NotificationMapper.fromGraph(source.getObject("customCard")));
    object.setGamePlayEvent(PlayEventMapper.fromMap(source.getObject("gamePlayEvent")));
    object.setId(source.readString("id"));
    object.setInsertedAt(dateTimeConverter.readIsoDate(source, "insertedAt"));
    object.setPostGameQuizCard(IsOpenMapper.fromGraph(source.getObject("postGameQuizCard")));
    object.setPredictionChallengeCard(ChallengeMapper.fromMap(source.getObject("predictionChallengeCard")));
    object.setPredictorStatisticsCard(PredictorGameConverter.fromGraph(source.getObject("predictorStatisticsCard")));
    object.setStoppageGameEvent(TimedEventConverter.fromMap(source.getObject("stoppageGameEvent")));
    // This reverses the getKey write above; null is passed as the fallback value.
    object.setType(EnumLookup.fromKey(source.getString("type"), CardType.values(), null));
    object.applyDefaults();
    return object;
  }
}
