/*
 * Converts a standings response to and from a JSON object whose "standings" entry is an array,
 * using SectionGroupJsonAdapter for the elements. Writing fills a new storage-factory object
 * through putArray. Reading takes the root object, reads the array with getArray, builds a
 * StandingsResponseImpl, and requires the list to be present.
 */
package app.api;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.graph.SectionGroupJsonAdapter;
import app.json.JsonObject;
import app.json.JsonReader;
import app.json.MapWriter;
import app.util.Preconditions;

public class StandingsResponseAdapter extends BodyOperation {
  public static JsonObject toGraphObject(final StandingsResponse model) {
    return writeGraphObject(model, ScratchConfiguration.getStorageFactory().createObject());
  }

  public static JsonObject writeGraphObject(final StandingsResponse model, final MapWriter mapWriter) {
    // Checked before the model, so the writer is checked even for a null model.
    Preconditions.checkNotNull(mapWriter);

    if (model == null) {
      return null;
    }

    mapWriter.putArray("standings", SectionGroupJsonAdapter.toJsonArray(model.getStandings()));
    return mapWriter;
  }

  public static StandingsResponse fromGraphObject(final JsonObject mapReader) {
    if (mapReader == null) {
      return null;
    }

    StandingsResponseImpl model = new StandingsResponseImpl();
    model.setStandings(SectionGroupJsonAdapter.fromJsonArray(mapReader.getArray("standings")));
    // If the converter returns a null list, checkNonNull throws with the message "Null nonnull
    // fields: standings".
    return model.build()
                .checkNonNull();
  }

  @Override
  public String serializeBody(Object object) {
    return toJsonString((StandingsResponse) object);
  }

  @Override
  public StandingsResponse parse(JsonReader jsonReader) {
    return fromGraphObject(jsonReader.getRootObject());
  }

  public String toJsonString(final StandingsResponse model) {
    return toGraphObject(model).toString();
  }
}
