/*
 * Converts Game2 values to and from the graph layer's JSON object model. toGraph takes a fresh
 * object from the configured storage factory and passes it to fillGraph, which writes each field
 * under a fixed key and hands nested values to the sibling converters. fromGraph reads the same
 * keys back into a new GraphGame, decoding enum keys and the start date, and ends with
 * applyDefaults. The list forms convert one element at a time, in order, and a single static
 * IsoDateParser handles every date read.
 */
package app.graph;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.deeplink2.IsoDateParser;
import app.lists.ListCodec;
import app.enums.EnumLookup;
import app.json.DataList;
import app.json.DataListBuilder;
import app.json.JsonObject;
import app.json.MapWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import app.util.Preconditions;

public abstract class GameEventConverter2 extends BodyOperation {
  /**
   * Created once when the class loads and shared by every fromGraph call.
   */
  private static IsoDateParser dateAdapter = new IsoDateParser();

  /**
   * A null list returns null; otherwise each element goes through toGraph in order, so a null
   * element becomes whatever toGraph returns for null, which is null.
   */
  public static DataList toGraphList(List<Game2> source) {
    if (source == null) return null;
    DataListBuilder list = ScratchConfiguration.getStorageFactory().createArray();
    for (Game2 game : source) {
      list.add(toGraph(game));
    }
    return list;
  }

  /**
   * An object is allocated even for a null source; fillGraph then returns null and the allocation
   * is dropped.
   */
  public static JsonObject toGraph(Game2 source) {
    return fillGraph(source, ScratchConfiguration.getStorageFactory().createObject());
  }

  public static JsonObject fillGraph(Game2 source, MapWriter graph) {
    // Checked before the source test, so a null writer fails even when the source is also null.
    Preconditions.checkNotNull(graph);
    if (source == null) return null;
    graph.putObject("awayTeam", TeamConverter.toJson(source.getAwayTeam()));
    graph.putString("bannerImageUrl", source.getBannerImageUrl());
    graph.putObject("boxScore", GameBoxscoreConverter.toGraph(source.getBoxScore()));
    graph.putNumber("nextPrizeJackpot", source.getNextPrizeJackpot());
    graph.putString("description", source.getDescription());
    graph.putObject("finalScore", GraphGameScoreMapper.toGraphScore(source.getFinalScore()));
    graph.putObject("homeTeam", TeamConverter.toJson(source.getHomeTeam()));
    graph.putString("iconImageUrl", source.getIconImageUrl());
    graph.putString("id", source.getId());
    graph.putString("location", source.getLocation());
    graph.putObject("promotionalNightCategory", GraphItemConverter.toMap(source.getPromotionalNightCategory()));
    graph.putArray("promotions", PromotionConverter.toGraphList(source.getPromotions()));
    // Schedule status, status and type must be non-null, because getKey is called on them
    // directly; these keys pair with the EnumLookup calls in fromGraph.
    graph.putString("scheduleStatus", source.getScheduleStatus().getKey());
    graph.putObject("season", SeasonRangeConverter.toGraph(source.getSeason()));
    graph.putString("shortDescription", source.getShortDescription());
    graph.putDate("startsAt", source.getStartsAt());
    graph.putString("status", source.getStatus().getKey());
    graph.putString("summary", source.getSummary());
    graph.putString("ticketingEventId", source.getTicketingEventId());
    graph.putString("trackingId", source.getTrackingId());
    graph.putArray("tvBroadcast", ListCodec.toArray(source.getTvBroadcast()));
    graph.putString("type", source.getType().getKey());
    // Returns the writer that was passed in, now filled, not a new object.
    return graph;
  }

  /**
   * Null in gives null out; elements are read by index, and the unmodifiable result rejects later
   * add or remove calls.
   */
  public static List<Game2> fromGraphList(DataList source) {
    if (source == null) return null;
    List<Game2> result = new ArrayList<>();
    for (int i=0; i < source.size(); i++) {
      result.add(fromGraph(source.getObject(i)));
    }
    return Collections.unmodifiableList(result);
  }

  public static Game2 fromGraph(JsonObject source) {
    if (source == null) return null;
    GraphGame result = new GraphGame();
    result.setAwayTeam(TeamConverter.fromJson(source.optObject("awayTeam")));
    result.setBannerImageUrl(source.optString("bannerImageUrl"));
    result.setBoxScore(GameBoxscoreConverter.fromGraph(source.optObject("boxScore")));
    result.setNextPrizeJackpot(source.optNumber("nextPrizeJackpot"));
    result.setDescription(source.optString("description"));
    result.setFinalScore(GraphGameScoreMapper.fromGraphScore(source.optObject("finalScore")));
    result.setHomeTeam(TeamConverter.fromJson(source.optObject("homeTeam")));
    result.setIconImageUrl(source.optString("iconImageUrl"));
    result.setId(source.optString("id"));
    result.setLocation(source.optString("location"));
    result.setPromotionalNightCategory(GraphItemConverter.fromMap(source.optObject("promotionalNightCategory")));
    result.setPromotions(PromotionConverter.fromGraphList(source.optArray("promotions")));
    // The three enum fields are read with getString instead of the opt getters used elsewhere, and
    // the stored key is matched against that enum's values.
    result.setScheduleStatus(EnumLookup.fromKey(
            source.getString("scheduleStatus"),
            StatusCode.values(),
            null
    ));
    result.setSeason(SeasonRangeConverter.fromGraph(source.optObject("season")));
    result.setShortDescription(source.optString("shortDescription"));
    // Reads the value that putDate wrote in fillGraph, using the shared parser.
    result.setStartsAt(dateAdapter.readIsoDate(source, "startsAt"));
    result.setStatus(EnumLookup.fromKey(
            source.getString("status"),
            GameStatus.values(),
            null
    ));
    result.setSummary(source.optString("summary"));
    result.setTicketingEventId(source.optString("ticketingEventId"));
    result.setTrackingId(source.optString("trackingId"));
    result.setTvBroadcast(ListCodec.fromArray(source.optArray("tvBroadcast")));
    result.setType(EnumLookup.fromKey(
            source.getString("type"),
            GameType.values(),
            null
    ));
    // Runs after every setter, so it sees the decoded values.
    result.applyDefaults();
    return result;
  }
}
