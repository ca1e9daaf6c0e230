/*
 * Converts a response carrying one daily quiz user challenge between its object form and a JSON
 * object, with the challenge stored under "dailyQuizUserChallenge" and LoyaltyStatusMapper
 * converting the nested value in both directions. serializeBody and parse are the BodyOperation
 * entry points, and they route through toJsonString/toMap and fromMap.
 */
package app.api;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.graph.LoyaltyStatusMapper;
import app.json.JsonObject;
import app.json.JsonReader;
import app.json.MapWriter;
import app.util.Preconditions;

public class DailyQuizUserChallengeResponseMapper extends BodyOperation {

    public static JsonObject toMap(HasDailyQuizUserChallenge obj) {
        return populateMap(obj, ScratchConfiguration.getStorageFactory().createObject());
    }

    /**
     * The map is checked before obj, so the map check runs even when obj is null; a null obj then
     * returns null without writing anything.
     */
    public static JsonObject populateMap(HasDailyQuizUserChallenge obj, MapWriter map) {
        Preconditions.checkNotNull(map);

        if (obj == null)
            return null;

        map.putObject("dailyQuizUserChallenge", LoyaltyStatusMapper.toGraph(obj.getDailyQuizUserChallenge()));

        return map;
    }

    public static HasDailyQuizUserChallenge fromMap(JsonObject map) {
        if (map == null)
            return null;

        DailyQuizUserChallengeResponse obj = new DailyQuizUserChallengeResponse();
        // Unlike the mappers that end with validate, this one returns the object straight after
        // build.
        obj.setDailyQuizUserChallenge(LoyaltyStatusMapper.fromGraph(map.getObject("dailyQuizUserChallenge")));
        obj.build();
        return obj;
    }

    @Override
    public String serializeBody(Object obj) {
        return toJsonString((HasDailyQuizUserChallenge) obj);
    }

    @Override
    public HasDailyQuizUserChallenge parse(JsonReader reader) {
        return fromMap(reader.readObject());
    }

    public String toJsonString(HasDailyQuizUserChallenge obj) {
        return toMap(obj).toString();
    }
}
