/*
 * Converts between PlayerInfo profiles and the storage factory's map and list forms, using only
 * static methods. toGraphPlayerList sends each player through toGraphPlayer, which creates a
 * MapWriter and lets fillGraphPlayer write every profile field under its own key. Nested values go
 * to their own mappers and the image URL lists go to ListCodec. fromGraphPlayerList and
 * fromGraphPlayer walk the same keys, in the same alphabetical order, into a new GraphPlayer2 and
 * then call applyDefaults. A key written in fillGraphPlayer must match the one read in
 * fromGraphPlayer, or that field does not survive a round trip.
 */
package app.graph;

import app.codec.BodyOperation;
import app.json.DataList;
import app.json.DataListBuilder;
import app.json.JsonObject;
import app.json.MapWriter;
import app.deeplink2.IsoDateReader;
import app.enums.EnumLookup;
import app.configuration.ScratchConfiguration;
import app.lists.ListCodec;
import app.util.Preconditions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Converts player profiles to and from their data map form.
 */
public abstract class GraphPlayerMapper extends BodyOperation{

    /**
     * Shared by all fromGraphPlayer calls to read the birthDate entry through readIsoDate.
     */
    private static IsoDateReader birthDateConverter = new IsoDateReader();

    public static DataList toGraphPlayerList(List roster) {
        if (roster == null) return null;

        DataListBuilder playerDataListBuilder = ScratchConfiguration.getStorageFactory().createArray();

        // The raw list is cast without a check; an element that is not a PlayerInfo throws
        // ClassCastException when the loop reaches it.
        for (PlayerInfo player : (List<PlayerInfo>) roster) {
            playerDataListBuilder.add(toGraphPlayer(player));
        }

        return playerDataListBuilder;
    }

    public static JsonObject toGraphPlayer(PlayerInfo player) {
        MapWriter mapWriter = ScratchConfiguration.getStorageFactory().createObject();
        return fillGraphPlayer(player, mapWriter);
    }

    public static JsonObject fillGraphPlayer(PlayerInfo player, MapWriter mapWriter) {
        Preconditions.checkNotNull(mapWriter);
        // The writer goes through checkNotNull before the player is looked at; a null player then
        // returns null with nothing written.
        if (player == null) return null;

        mapWriter.putString("acquisition", player.getAcquisition());
        mapWriter.putString("actionShotImageUrl", player.getActionShotImageUrl());
        mapWriter.putInteger("age", player.getAge());
        // The away and home image URL lists are turned into arrays by ListCodec.toArray and
        // written with putArray; the read side reverses this with ListCodec.fromArray.
        mapWriter.putArray("awayActionShotImageUrls", ListCodec.toArray(player.getAwayActionShotImageUrls()));
        mapWriter.putString("biography", player.getBiography());
        // Written here with putDate and read back by birthDateConverter in fromGraphPlayer, so
        // both sides have to use the same date form for a round trip.
        mapWriter.putDate("birthDate", player.getBirthDate());
        mapWriter.putObject("birthPlace", LocationMapper.toGraph(player.getBirthPlace()));
        mapWriter.putObject("draftInfo", DraftPickMapper.toMap(player.getDraftInfo()));
        mapWriter.putString("firstName", player.getFirstName());
        // Goalie and skater statistics each use two different mappers, one for the current-season
        // entry and another for the other entry, and fromGraphPlayer pairs them the same way.
        mapWriter.putObject("goalieCurrentSeasonStatistics", SeasonStatsConverter.toMap(player.getGoalieCurrentSeasonStatistics()));
        mapWriter.putObject("goalieStatistics", PlayerStatisticsMapper.toGraph(player.getGoalieStatistics()));
        mapWriter.putString("headShotCutImageUrl", player.getHeadShotCutImageUrl());
        mapWriter.putString("headShotFullImageUrl", player.getHeadShotFullImageUrl());
        mapWriter.putString("heightInFeet", player.getHeightInFeet());
        mapWriter.putArray("homeActionShotImageUrls", ListCodec.toArray(player.getHomeActionShotImageUrls()));
        mapWriter.putString("id", player.getId());
        mapWriter.putString("injury", player.getInjury());
        mapWriter.putString("lastName", player.getLastName());
        mapWriter.putString("nickname", player.getNickname());
        mapWriter.putInteger("number", player.getNumber());
        // Position is stored as its enum key, so a player whose position is null makes this line
        // throw NullPointerException.
        mapWriter.putString("position", player.getPosition().getKey());
        mapWriter.putString("quote", player.getQuote());
        mapWriter.putString("shootsCatches", player.getShootsCatches());
        mapWriter.putObject("skaterCurrentSeasonStatistics", PlayerSeasonStatsConverter.toMap(player.getSkaterCurrentSeasonStatistics()));
        mapWriter.putObject("skaterStatistics", CareerSummaryMapper.toMap(player.getSkaterStatistics()));
        mapWriter.putString("trackingId", player.getTrackingId());
        mapWriter.putString("twitterHandle", player.getTwitterHandle());
        mapWriter.putInteger("weightInLbs", player.getWeightInLbs());

        return mapWriter;
    }

    public static List fromGraphPlayerList(DataList array) {
        if (array == null) return null;

        List players = new ArrayList<PlayerInfo>();

        for(int i = 0; i < array.size(); i++) {
            players.add(fromGraphPlayer(array.getObject(i)));
        }

        // Returned as a read-only view, so callers cannot add or remove players.
        return Collections.unmodifiableList(players);
    }



    public static PlayerInfo fromGraphPlayer(JsonObject jsonObject) {
        if (jsonObject == null) return null;

        // Every decoded profile becomes a GraphPlayer2, whatever produced the map.
        GraphPlayer2 player = new GraphPlayer2();

        player.setAcquisition(jsonObject.optString("acquisition"));
        player.setActionShotImageUrl(jsonObject.optString("actionShotImageUrl"));
        player.setAge(jsonObject.optInteger("age"));
        player.setAwayActionShotImageUrls(
               ListCodec.fromArray(
                        jsonObject.optArray("awayActionShotImageUrls")
                )
        );
        player.setBiography(jsonObject.optString("biography"));
        // The shared converter is given the whole map and the key, not a string taken out
        // beforehand.
        player.setBirthDate(birthDateConverter.readIsoDate(jsonObject, "birthDate"));
        player.setBirthPlace(LocationMapper.fromGraph(jsonObject.optObject("birthPlace")));
        player.setDraftInfo(DraftPickMapper.fromMap(jsonObject.optObject("draftInfo")));
        player.setFirstName(jsonObject.optString("firstName"));
        player.setGoalieCurrentSeasonStatistics(SeasonStatsConverter.fromMap(jsonObject.optObject("goalieCurrentSeasonStatistics")));
        player.setGoalieStatistics(PlayerStatisticsMapper.fromGraph(jsonObject.optObject("goalieStatistics")));
        player.setHeadShotCutImageUrl(jsonObject.optString("headShotCutImageUrl"));
        player.setHeadShotFullImageUrl(jsonObject.optString("headShotFullImageUrl"));
        player.setHeightInFeet(jsonObject.optString("heightInFeet"));
        player.setHomeActionShotImageUrls(
                ListCodec.fromArray(
                        jsonObject.optArray("homeActionShotImageUrls")
                )
        );
        player.setId(jsonObject.optString("id"));
        player.setInjury(jsonObject.optString("injury"));
        player.setLastName(jsonObject.optString("lastName"));
        player.setNickname(jsonObject.optString("nickname"));
        player.setNumber(jsonObject.optInteger("number"));
        // Position is read with getString rather than an optional read, and null is passed as the
        // third EnumLookup argument for keys that match no PlayerPosition.
        player.setPosition(EnumLookup.fromKey(jsonObject.getString("position"), PlayerPosition.values(), null));
        player.setQuote(jsonObject.optString("quote"));
        player.setShootsCatches(jsonObject.optString("shootsCatches"));
        player.setSkaterCurrentSeasonStatistics(PlayerSeasonStatsConverter.fromMap(jsonObject.optObject("skaterCurrentSeasonStatistics")));
        player.setSkaterStatistics(CareerSummaryMapper.fromMap(jsonObject.optObject("skaterStatistics")));
        player.setTrackingId(jsonObject.optString("trackingId"));
        player.setTwitterHandle(jsonObject.optString("twitterHandle"));
        player.setWeightInLbs(jsonObject.optInteger("weightInLbs"));

        // Called last, once every field has been set.
        player.applyDefaults();
        return player;
    }
}
