/*
 * Converts blocked-shot events between ShotAttempt objects and JSON objects, handing the blocker
 * and shooter entries to RosterEntryMapper in both directions. fromGraph builds a
 * GraphGameBlockedShotEvent from the "blocker" and "shooter" sub-objects. toGraph takes a fresh
 * object from the storage factory and passes it to fillGraph, which writes the same two keys.
 */
package app.graph;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.json.JsonObject;
import app.json.MapWriter;
import app.util.Preconditions;

public abstract class BlockedShotMapper extends BodyOperation {

    public static ShotAttempt fromGraph(JsonObject content) {
        if (content == null) {
            return null;
        }

        GraphGameBlockedShotEvent object = new GraphGameBlockedShotEvent();
        object.setBlocker(RosterEntryMapper.fromGraph(content.optJsonObject("blocker")));
        object.setShooter(RosterEntryMapper.fromGraph(content.optJsonObject("shooter")));
        // Runs only after both roster entries have been set on the event.
        object.applyDefaults();
        return object;
    }

    public static JsonObject toGraph(ShotAttempt content) {
        return fillGraph(
            content,
            ScratchConfiguration.getStorageFactory().createObject()
        );
    }

    public static JsonObject fillGraph(ShotAttempt content, MapWriter builder) {
        // The builder is checked before the null-content early return.
        Preconditions.checkNotNull(builder);
        if (content == null) {
            return null;
        }

        builder.putObject(
            "blocker",
            RosterEntryMapper.toGraph(content.getBlocker())
        );
        builder.putObject(
            "shooter",
            RosterEntryMapper.toGraph(content.getShooter())
        );
        return builder;
    }

}
