/*
 * Converts a Game to and from a JSON-style map. writeTo puts each property under a fixed key and
 * hands teams, scores, box score, season, promotions and broadcasts to their own converters.
 * fromMap reverses this into a new GraphFeedHockeyGame. Dates go out through putDate and come back
 * through a shared ISO date reader. Enums go out as their getKey string and come back by key
 * lookup over the matching enum's values.
 */
package app.graph;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.json.JsonObject;
import app.json.MapWriter;
import app.deeplink2.IsoDateParser;
import app.enums.EnumLookup;
import app.lists.ListCodec;
import app.util.Preconditions;

public abstract class GameConverter extends BodyOperation {

    /**
     * One reader instance is shared by every fromMap call; it parses the publishedAt and startsAt
     * entries.
     */
    private static IsoDateParser dateTimeReader = new IsoDateParser();

    /**
     * Writes into a fresh object from the configured storage factory; a null game gives null
     * rather than an empty object.
     */
    public static JsonObject toMap(Game obj) {
        return writeTo(obj, ScratchConfiguration.getStorageFactory().createObject());
    }

    /**
     * The map check comes before the null-game check, so a null map is rejected even when obj is
     * null. Keys are written in alphabetical order and fromMap reads the same keys, so a key added
     * here needs a matching read there.
     */
    public static JsonObject writeTo(Game obj, MapWriter map) {
        Preconditions.checkNotNull(map);
        if (obj == null) {
            return null;
        }
        map.putObject("awayTeam", TeamConverter.toJson(obj.getAwayTeam()));
        map.putObject("boxScore", GameBoxscoreConverter.toGraph(obj.getBoxScore()));
        map.putObject("finalScore", GraphGameScoreMapper.toGraphScore(obj.getFinalScore()));
        map.putObject("homeTeam", TeamConverter.toJson(obj.getHomeTeam()));
        map.putString("id", obj.getId());
        map.putBoolean("isCollapsed", obj.getIsCollapsed());
        map.putString("location", obj.getLocation());
        map.putObject("promotionalNightCategory", GraphItemConverter.toMap(obj.getPromotionalNightCategory()));
        map.putArray("promotions", PromotionConverter.toGraphList(obj.getPromotions()));
        map.putDate("publishedAt", obj.getPublishedAt());
        // Enum fields are stored as their key strings, which fromMap matches back against that
        // enum's values.
        map.putString("scheduleStatus", obj.getScheduleStatus().getKey());
        map.putObject("season", SeasonRangeConverter.toGraph(obj.getSeason()));
        map.putDate("startsAt", obj.getStartsAt());
        map.putString("status", obj.getStatus().getKey());
        map.putString("ticketingEventId", obj.getTicketingEventId());
        map.putString("trackingId", obj.getTrackingId());
        map.putArray("tvBroadcast", ListCodec.toArray(obj.getTvBroadcast()));
        map.putString("type", obj.getType().getKey());
        return map;
    }

    public static Game fromMap(JsonObject map) {
        if (map == null) {
            return null;
        }

        // Every Game read from a map is built as a GraphFeedHockeyGame, whatever implementation
        // was written.
        GraphFeedHockeyGame obj = new GraphFeedHockeyGame();
        obj.setAwayTeam(TeamConverter.fromJson(map.getObject("awayTeam")));
        obj.setBoxScore(GameBoxscoreConverter.fromGraph(map.getObject("boxScore")));
        obj.setFinalScore(GraphGameScoreMapper.fromGraphScore(map.getObject("finalScore")));
        obj.setHomeTeam(TeamConverter.fromJson(map.getObject("homeTeam")));
        obj.setId(map.optString("id"));
        obj.setIsCollapsed(map.getBoolean("isCollapsed"));
        obj.setLocation(map.optString("location"));
        obj.setPromotionalNightCategory(GraphItemConverter.fromMap(map.getObject("promotionalNightCategory")));
        obj.setPromotions(PromotionConverter.fromGraphList(map.getArray("promotions")));
        obj.setPublishedAt(dateTimeReader.readIsoDate(map, "publishedAt"));
        obj.setScheduleStatus(EnumLookup.fromKey(map.getString("scheduleStatus"), StatusCode.values(), null));
        obj.setSeason(SeasonRangeConverter.fromGraph(map.getObject("season")));
        obj.setStartsAt(dateTimeReader.readIsoDate(map, "startsAt"));
        obj.setStatus(EnumLookup.fromKey(map.getString("status"), GameStatus.values(), null));
        obj.setTicketingEventId(map.optString("ticketingEventId"));
        obj.setTrackingId(map.optString("trackingId"));
        obj.setTvBroadcast(ListCodec.fromArray(map.getArray("tvBroadcast")));
        obj.setType(EnumLookup.fromKey(map.getString("type"), GameType.values(), null));
        // Runs after every setter so it sees the values read from the map.
        obj.applyDefaults();
        return obj;

    }
}
