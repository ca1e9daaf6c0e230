/*
 * Converts between an ExternalViewers entity and a JSON object that holds just its "cohorts" list,
 * handing the list elements to NamedEntityConverter. toGraph supplies a fresh writer from the
 * configured storage factory.
 */
package app.graph;

import app.configuration.ScratchConfiguration;
import app.json.JsonObject;
import app.json.MapWriter;
import app.codec.BodyOperation;
import util.Checks;

public abstract class CohortsMapper extends BodyOperation {

    public static JsonObject toGraph(ExternalViewers entity) {
        return toGraphWith(entity, ScratchConfiguration.getStorageFactory().createObject());
    }

    public static JsonObject toGraphWith(ExternalViewers entity, MapWriter w) {
        // The writer check runs before the null-entity test, so it applies even when null is
        // returned.
        Checks.checkNotNull(w);
        if (entity == null) {
            return null;
        }
        w.putList("cohorts", NamedEntityConverter.toGraphList(entity.getCohorts()));
        return w;
    }

    public static ExternalViewers fromGraph(JsonObject o) {
        if (o == null) {
            return null;
        }
        final ExternalViewer entity = new ExternalViewer();
        entity.setCohorts(NamedEntityConverter.fromGraphList(o.getList("cohorts")));
        entity.applyDefaults();
        return entity;
    }


}
