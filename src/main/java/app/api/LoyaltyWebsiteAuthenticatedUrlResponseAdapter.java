/*
 * Converts an authenticated-URL response to and from a JSON object with a single string entry,
 * "loyaltyWebsiteAuthenticatedUrl". Unlike the object-valued adapters, no converter is involved:
 * putString and getString move the value directly. Reading does no presence check, so the field
 * holds whatever getString returns.
 */
package app.api;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.json.JsonObject;
import app.json.JsonReader;
import app.json.MapWriter;
import app.util.Preconditions;

public class LoyaltyWebsiteAuthenticatedUrlResponseAdapter extends BodyOperation {
  public static JsonObject toGraphObject(final LoyaltyWebsiteAuthenticatedUrlResponse model) {
    return writeGraphObject(model, ScratchConfiguration.getStorageFactory().createObject());
  }

  public static JsonObject writeGraphObject(final LoyaltyWebsiteAuthenticatedUrlResponse model,
                                            final MapWriter mapWriter) {
    // Checked before the model, so the writer is checked even for a null model.
    Preconditions.checkNotNull(mapWriter);

    if (model == null) {
      return null;
    }

    // Written and read under the same key; renaming it on one side only breaks round trips.
    mapWriter.putString("loyaltyWebsiteAuthenticatedUrl", model.getLoyaltyWebsiteAuthenticatedUrl());
    return mapWriter;
  }

  public static LoyaltyWebsiteAuthenticatedUrlResponse fromGraphObject(final JsonObject mapReader) {
    if (mapReader == null) {
      return null;
    }

    LoyaltyWebsiteAuthenticatedUrlResponseImpl model = new LoyaltyWebsiteAuthenticatedUrlResponseImpl();
    model.setLoyaltyWebsiteAuthenticatedUrl(mapReader.getString("loyaltyWebsiteAuthenticatedUrl"));
    return model.build();
  }

  @Override
  public String serializeBody(Object object) {
    return toJsonString((LoyaltyWebsiteAuthenticatedUrlResponse) object);
  }

  @Override
  public LoyaltyWebsiteAuthenticatedUrlResponse parse(JsonReader jsonReader) {
    return fromGraphObject(jsonReader.getRootObject());
  }

  public String toJsonString(final LoyaltyWebsiteAuthenticatedUrlResponse model) {
    return toGraphObject(model).toString();
  }
}
