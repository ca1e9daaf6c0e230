/*
 * Converts a contest-authenticated website URL response to and from a JSON object that holds one
 * string field. To write, serialize gets a writer from the configured storage factory and passes
 * it to serializeInto, and toJsonString turns that result into text. To read, parse hands the
 * object to deserialize, which fills a ContestAuthenticatedUrlResponse through its setter. The two
 * instance overrides let a BodyOperation caller reach these static paths.
 */
package app.api;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.json.JsonObject;
import app.json.JsonReader;
import app.json.MapWriter;
import app.util.Preconditions;

public class ContestAuthenticatedUrlAdapter extends BodyOperation {
    public static JsonObject serialize(HasContestAuthenticatedWebsiteUrl fetchContestAuthenticatedUrlResponse) {
        return serializeInto(fetchContestAuthenticatedUrlResponse, ScratchConfiguration.getStorageFactory().createObject());
    }

    public static JsonObject serializeInto(HasContestAuthenticatedWebsiteUrl fetchContestAuthenticatedUrlResponse, MapWriter writer) {
        // This check runs before the null-response shortcut, so a bad writer is caught even when
        // there is nothing to write.
        Preconditions.checkNotNull(writer);
        if (fetchContestAuthenticatedUrlResponse == null)
            return null;

        writer.putString("contestAuthenticatedWebsiteUrl", fetchContestAuthenticatedUrlResponse.getContestAuthenticatedWebsiteUrl());

        return writer;
    }

    public static HasContestAuthenticatedWebsiteUrl deserialize(JsonObject json) {
        if (json == null)
            return null;

        ContestAuthenticatedUrlResponse response = new ContestAuthenticatedUrlResponse();
        // No validate call follows, so whatever getString returns is stored without a check.
        response.setContestAuthenticatedWebsiteUrl(json.getString("contestAuthenticatedWebsiteUrl"));

        return response.build();
    }

    @Override
    public String serializeBody(Object object) {
        // The cast throws ClassCastException if the object does not implement
        // HasContestAuthenticatedWebsiteUrl.
        return toJsonString((HasContestAuthenticatedWebsiteUrl)object);
    }

    @Override
    public HasContestAuthenticatedWebsiteUrl parse(JsonReader reader) {
        return deserialize(reader.readObject());
    }

    public static String toJsonString(HasContestAuthenticatedWebsiteUrl fetchContestAuthenticatedUrlResponse) {
        return serialize(fetchContestAuthenticatedUrlResponse).toString();
    }
}
