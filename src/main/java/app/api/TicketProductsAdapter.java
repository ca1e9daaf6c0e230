/*
 * Converts a ticket-products response to and from a JSON object whose ticketProducts key holds an
 * array. serializeInto converts the raw list with CardConverter.toGraphList and writes it into a
 * writer from the configured storage factory. deserialize reads the array back through
 * CardConverter.fromGraphList into a FetchTicketProductsResponse. The BodyOperation overrides
 * delegate to these statics.
 */
package app.api;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.graph.CardConverter;
import app.json.JsonObject;
import app.json.JsonReader;
import app.json.MapWriter;
import app.util.Preconditions;

public class TicketProductsAdapter extends BodyOperation {
    public static JsonObject serialize(HasTicketProducts fetchTicketProductsResponse) {
        return serializeInto(fetchTicketProductsResponse, ScratchConfiguration.getStorageFactory().createObject());
    }

    public static JsonObject serializeInto(HasTicketProducts fetchTicketProductsResponse, MapWriter writer) {
        // This check runs before the null-response shortcut, so a null writer is caught even when
        // the response is null.
        Preconditions.checkNotNull(writer);
        if (fetchTicketProductsResponse == null)
            return null;

        writer.putArray("ticketProducts", CardConverter.toGraphList(fetchTicketProductsResponse.getTicketProducts()));

        return writer;
    }

    public static HasTicketProducts deserialize(JsonObject json) {
        if (json == null)
            return null;

        FetchTicketProductsResponse response = new FetchTicketProductsResponse();
        // The list is stored without a presence check, because this response has no validate step.
        response.setTicketProducts(CardConverter.fromGraphList(json.getArray("ticketProducts")));

        return response.build();
    }

    @Override
    public String serializeBody(Object object) {
        return toJsonString((HasTicketProducts)object);
    }

    @Override
    public HasTicketProducts parse(JsonReader reader) {
        return deserialize(reader.readObject());
    }

    public static String toJsonString(HasTicketProducts fetchTicketProductsResponse) {
        return serialize(fetchTicketProductsResponse).toString();
    }
}
