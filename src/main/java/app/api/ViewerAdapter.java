/*
 * Converts a viewer response to and from a JSON object that holds one nested viewer object.
 * serializeInto turns the User into a graph object with ViewerConverter.toGraph and writes it into
 * a writer from the configured storage factory. deserialize converts it back with
 * ViewerConverter.fromGraph into a FetchClub1909ProfileResponse. parse and serializeBody route the
 * BodyOperation entry points to these statics.
 */
package app.api;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.graph.ViewerConverter;
import app.json.JsonObject;
import app.json.JsonReader;
import app.json.MapWriter;
import app.util.Preconditions;

public class ViewerAdapter extends BodyOperation {
    public static JsonObject serialize(HasViewer fetchClub1909ProfileResponse) {
        return serializeInto(fetchClub1909ProfileResponse, ScratchConfiguration.getStorageFactory().createObject());
    }

    public static JsonObject serializeInto(HasViewer fetchClub1909ProfileResponse, MapWriter writer) {
        // This check runs before the null-response shortcut, so the writer is checked even when
        // there is nothing to write.
        Preconditions.checkNotNull(writer);
        if (fetchClub1909ProfileResponse == null)
            return null;

        writer.putObject("viewer", ViewerConverter.toGraph(fetchClub1909ProfileResponse.getViewer()));

        return writer;
    }

    public static HasViewer deserialize(JsonObject json) {
        if (json == null)
            return null;

        FetchClub1909ProfileResponse response = new FetchClub1909ProfileResponse();
        response.setViewer(ViewerConverter.fromGraph(json.getObject("viewer")));

        return response.build();
    }

    @Override
    public String serializeBody(Object object) {
        // The cast throws ClassCastException for any object that does not implement HasViewer.
        return toJsonString((HasViewer)object);
    }

    @Override
    public HasViewer parse(JsonReader reader) {
        return deserialize(reader.readObject());
    }

    public static String toJsonString(HasViewer fetchClub1909ProfileResponse) {
        return serialize(fetchClub1909ProfileResponse).toString();
    }
}
