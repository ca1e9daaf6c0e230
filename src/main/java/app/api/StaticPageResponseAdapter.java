/*
 * Converts a static-page response to and from a JSON object with one "staticPage" entry, using
 * StaticPageMapper for the nested value. Writing runs toJsonString → toGraphObject →
 * writeGraphObject into a new storage-factory object. Reading runs parse → fromGraphObject, which
 * returns the built response without checking that the page is present.
 */
package app.api;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.graph.StaticPageMapper;
import app.json.JsonObject;
import app.json.JsonReader;
import app.json.MapWriter;
import app.util.Preconditions;

public class StaticPageResponseAdapter extends BodyOperation {
  public static JsonObject toGraphObject(final StaticPageResponse model) {
    return writeGraphObject(model, ScratchConfiguration.getStorageFactory().createObject());
  }

  public static JsonObject writeGraphObject(final StaticPageResponse model, final MapWriter mapWriter) {
    // Comes before the model test, so the writer is checked even for a null model.
    Preconditions.checkNotNull(mapWriter);

    if (model == null) {
      return null;
    }

    mapWriter.putObject("staticPage", StaticPageMapper.toGraph(model.getStaticPage()));
    return mapWriter;
  }

  public static StaticPageResponse fromGraphObject(final JsonObject mapReader) {
    if (mapReader == null) {
      return null;
    }

    StaticPageResponseImpl model = new StaticPageResponseImpl();
    model.setStaticPage(StaticPageMapper.fromGraph(mapReader.getObject("staticPage")));
    return model.build();
  }

  @Override
  public String serializeBody(Object object) {
    // Throws ClassCastException for objects that are not a StaticPageResponse.
    return toJsonString((StaticPageResponse) object);
  }

  @Override
  public StaticPageResponse parse(JsonReader jsonReader) {
    return fromGraphObject(jsonReader.getRootObject());
  }

  public String toJsonString(final StaticPageResponse model) {
    return toGraphObject(model).toString();
  }
}
