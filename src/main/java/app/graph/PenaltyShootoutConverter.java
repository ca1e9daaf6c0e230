/*
 * Converts one shootout attempt to and from a map of five keys: each team's shootout goal count,
 * the result as its enum key, and the shooter and goaler, which RosterEntryMapper converts as
 * nested objects. Reading builds a GraphGameShootoutEvent and applies its defaults. A null attempt
 * or a null map gives null.
 */
package app.graph;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.json.JsonObject;
import app.json.MapWriter;
import app.enums.EnumLookup;
import app.util.Preconditions;

public abstract class PenaltyShootoutConverter extends BodyOperation {
    public static JsonObject toMap(ShootoutAttempt penaltyShootoutAttempt) {
        return fillMap(penaltyShootoutAttempt, ScratchConfiguration.getStorageFactory().createObject());
    }

    public static JsonObject fillMap(ShootoutAttempt penaltyShootoutAttempt, MapWriter mapToUse) {
        Preconditions.checkNotNull(mapToUse);
        if (penaltyShootoutAttempt == null) {
            return null;
        }

        mapToUse.put("awayTeamShootoutGoals", penaltyShootoutAttempt.getAwayTeamShootoutGoals());
        mapToUse.put("goaler", RosterEntryMapper.toGraph(penaltyShootoutAttempt.getGoaler()));
        mapToUse.put("homeTeamShootoutGoals", penaltyShootoutAttempt.getHomeTeamShootoutGoals());
        // The result must be non-null, since getKey is called on it directly, and its key string
        // is what fromMap later looks up.
        mapToUse.put("result", penaltyShootoutAttempt.getResult().getKey());
        mapToUse.put("shooter", RosterEntryMapper.toGraph(penaltyShootoutAttempt.getShooter()));

        return mapToUse;
    }

    public static ShootoutAttempt fromMap(JsonObject body) {

        if (body == null) {
            return null;
        }

        GraphGameShootoutEvent graphGameShootoutEvent = new GraphGameShootoutEvent();

        graphGameShootoutEvent.setAwayTeamShootoutGoals(body.getInteger("awayTeamShootoutGoals"));
        graphGameShootoutEvent.setGoaler(RosterEntryMapper.fromGraph(body.getJsonObject("goaler")));
        graphGameShootoutEvent.setHomeTeamShootoutGoals(body.getInteger("homeTeamShootoutGoals"));
        // Matches the stored key against the ShotResult constants through EnumLookup.fromKey, with
        // null passed as its last argument.
        graphGameShootoutEvent.setResult(EnumLookup.fromKey(body.getString("result"), ShotResult.values(), null));
        graphGameShootoutEvent.setShooter(RosterEntryMapper.fromGraph(body.getJsonObject("shooter")));

        graphGameShootoutEvent.applyDefaults();

        return graphGameShootoutEvent;
    }


}
