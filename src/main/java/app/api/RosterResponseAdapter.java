/*
 * Converts a roster response to and from a JSON object with one "roster" entry, using
 * PlayerStatisticsMapper2 for the nested value. Writing fills a new storage-factory object.
 * Reading takes the reader's root object, builds a RosterResponseImpl, and requires the roster to
 * be present.
 */
package app.api;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.graph.PlayerStatisticsMapper2;
import app.json.JsonObject;
import app.json.JsonReader;
import app.json.MapWriter;
import app.util.Preconditions;

public class RosterResponseAdapter extends BodyOperation {
  public static JsonObject toGraphObject(final RosterResponse model) {
    return writeGraphObject(model, ScratchConfiguration.getStorageFactory().createObject());
  }

  public static JsonObject writeGraphObject(final RosterResponse model, final MapWriter mapWriter) {
    // Checked before the model, so the writer is checked even for a null model.
    Preconditions.checkNotNull(mapWriter);

    if (model == null) {
      return null;
    }

    mapWriter.putObject("roster", PlayerStatisticsMapper2.toMap(model.getRoster()));
    return mapWriter;
  }

  public static RosterResponse fromGraphObject(final JsonObject mapReader) {
    if (mapReader == null) {
      return null;
    }

    RosterResponseImpl model = new RosterResponseImpl();
    model.setRoster(PlayerStatisticsMapper2.fromMap(mapReader.getObject("roster")));
    // Throws SCRATCHModelNullFieldException with the message "Null nonnull fields: roster" when
    // the mapper returns null.
    return model.build()
                .checkNonNull();
  }

  @Override
  public String serializeBody(Object object) {
    return toJsonString((RosterResponse) object);
  }

  @Override
  public RosterResponse parse(JsonReader jsonReader) {
    return fromGraphObject(jsonReader.getRootObject());
  }

  public String toJsonString(final RosterResponse model) {
    return toGraphObject(model).toString();
  }
}
