/*
 * Converts a GameClock to and from a JSON-style map holding the period, the current-period and
 * game times in seconds, and a stoppage type stored as its key string. Reading builds a
 * GameStoppageEvent and looks the type up among StoppageType values.
 */
package app.graph;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.json.JsonObject;
import app.json.MapWriter;
import app.enums.EnumLookup;
import app.util.Preconditions;

public abstract class TimedEventConverter extends BodyOperation {

    public static JsonObject toMap(GameClock obj) {
        return writeTo(obj, ScratchConfiguration.getStorageFactory().createObject());
    }

    public static JsonObject writeTo(GameClock obj, MapWriter map) {
        Preconditions.checkNotNull(map);
        if (obj == null) {
            return null;
        }
        map.putInteger("currentPeriodTimeInSeconds", obj.getCurrentPeriodTimeInSeconds());
        map.putInteger("gameTimeInSeconds", obj.getGameTimeInSeconds());
        map.putInteger("period", obj.getPeriod());
        // A null type is written as a null string instead of calling getKey on it.
        map.putString("type", obj.getType() != null ? obj.getType().getKey() : null);
        return map;
    }

    public static GameClock fromMap(JsonObject map) {
        if (map == null) {
            return null;
        }

        GameStoppageEvent obj = new GameStoppageEvent();
        obj.setCurrentPeriodTimeInSeconds(map.getInteger("currentPeriodTimeInSeconds"));
        obj.setGameTimeInSeconds(map.getInteger("gameTimeInSeconds"));
        obj.setPeriod(map.getInteger("period"));
        // The key written above is matched against StoppageType.values(), with null as the last
        // argument.
        obj.setType(EnumLookup.fromKey(map.getString("type"), StoppageType.values(), null));
        obj.applyDefaults();
        return obj;

    }
}
