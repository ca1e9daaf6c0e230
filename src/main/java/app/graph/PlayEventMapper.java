/*
 * Converts a GameEvent to and from a JSON-style map. fillMap writes scalar fields directly and
 * hands each nested part (blocked shot, faceoff, goal, hit, penalty, shootout, shot on goal) to
 * its own converter, while the two enums are stored as their string keys. fromMap reverses each
 * key into a GamePlayEventData and then calls applyDefaults. Both directions use the same thirteen
 * keys, so a key renamed on one side must be renamed on the other.
 */
package app.graph;

import app.codec.BodyOperation;
import app.enums.EnumLookup;
import app.json.JsonObject;
import app.json.MapWriter;
import app.configuration.ScratchConfiguration;
import util.Checks;

public abstract class PlayEventMapper extends BodyOperation {

    public static JsonObject toMap(GameEvent config) {
        return PlayEventMapper.fillMap(config, ScratchConfiguration.getStorageFactory().createObject());
    }

    public static JsonObject fillMap(GameEvent config, MapWriter w) {
        // A null writer fails this check before the null-config shortcut can return null.
        Checks.checkNotNull(w);

        if (config == null) {
            return null;
        }

        w.putObject("blockedShot", BlockedShotMapper.toGraph(config.getBlockedShot()));
        w.putInteger("currentPeriodTimeInSeconds", config.getCurrentPeriodTimeInSeconds());
        w.putString("description", config.getDescription());
        w.putObject("faceoff", GraphGameResultMapper.toGraphResult(config.getFaceoff()));
        w.putInteger("gameTimeInSeconds", config.getGameTimeInSeconds());
        w.putObject("goal", ScoringPlayConverter.toGraph(config.getGoal()));
        w.putObject("hit", GameEventConverter.toGraphObject(config.getHit()));
        w.putObject("penalty", ShortGameEventConverter.toGraph(config.getPenalty()));
        w.putInteger("period", config.getPeriod());
        // Enums are written by key, and a null enum is written as a null string instead of calling
        // getKey on it.
        w.putString("playStrength", config.getPlayStrength() == null ? null : config.getPlayStrength().getKey());
        w.putObject("shootout", PenaltyShootoutConverter.toMap(config.getShootout()));
        w.putObject("shotOnGoal", GoalerShooterConverter.toMap(config.getShotOnGoal()));
        w.putString("type", config.getType() == null ? null : config.getType().getKey());

        return w;
    }

    public static GameEvent fromMap(JsonObject source) {

        if (source == null) {
            return null;
        }

        // The concrete result is GamePlayEventData, returned through the GameEvent interface.
        GamePlayEventData baseObject = new GamePlayEventData();

        baseObject.setBlockedShot(BlockedShotMapper.fromGraph(source.getObject("blockedShot")));
        baseObject.setCurrentPeriodTimeInSeconds(source.getInteger("currentPeriodTimeInSeconds"));
        baseObject.setDescription(source.optString("description"));
        baseObject.setFaceoff(GraphGameResultMapper.fromGraphResult(source.getObject("faceoff")));
        baseObject.setGameTimeInSeconds(source.getInteger("gameTimeInSeconds"));
        baseObject.setGoal(ScoringPlayConverter.fromGraph(source.getObject("goal")));
        baseObject.setHit(GameEventConverter.fromGraphObject(source.getObject("hit")));
        baseObject.setPenalty(ShortGameEventConverter.fromGraph(source.getObject("penalty")));
        baseObject.setPeriod(source.getInteger("period"));
        // The key is resolved against PlayStrength.values(), with a typed null passed as the
        // default argument.
        baseObject.setPlayStrength(EnumLookup.fromKey(source.getString("playStrength"), PlayStrength.values(), (PlayStrength)null));
        baseObject.setShootout(PenaltyShootoutConverter.fromMap(source.getObject("shootout")));
        baseObject.setShotOnGoal(GoalerShooterConverter.fromMap(source.getObject("shotOnGoal")));
        // The type key is resolved the same way, against EventType.values().
        baseObject.setType(EnumLookup.fromKey(source.getString("type"), EventType.values(), (EventType)null));

        baseObject.applyDefaults();
        return baseObject;
    }
}
