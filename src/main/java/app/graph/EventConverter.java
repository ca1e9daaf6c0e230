package app.graph;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.json.JsonObject;
import app.json.MapWriter;
import app.util.Preconditions;

/**
 * Converts {@linkplain Event2} objects from one type to another.
 */
public abstract class EventConverter extends BodyOperation {
    /**
     * Converts a object of type {@code Event2} to a {@link JsonObject}.
     * 
     * @param graphObject
     *            object to convert
     * @return converted object
     */
    public static JsonObject toMap(final Event2 graphObject) {
        // A writer is created even for a null object. In that case writeTo returns null and the
        // writer is dropped.
        MapWriter writer = ScratchConfiguration.getStorageFactory().createObject();
        return writeTo(graphObject, writer);
    }

    /**
     * Writes a object of type {@code Event2} to a {@link JsonObject}.
     * 
     * @param graphObject
     *            object to convert
     * @param writer
     *            writer to use
     * @return converted object
     */
    public static JsonObject writeTo(final Event2 graphObject, final MapWriter writer) {
        // The writer is checked before the null test, so a null writer fails even when the object
        // is null.
        Preconditions.checkNotNull(writer);
        if (graphObject == null) {
            return null;
        }

        // Every key is written, including those whose getter returns null. How a null is stored is
        // up to the writer.
        writer.putString("description", graphObject.getDescription());
        writer.putBoolean("fanClubOnly", graphObject.getFanClubOnly());
        writer.putString("iconUrl", graphObject.getIconUrl());
        writer.putString("id", graphObject.getId());
        writer.putString("location", graphObject.getLocation());
        writer.putString("moreInformationUrl", graphObject.getMoreInformationUrl());
        writer.putString("name", graphObject.getName());
        writer.putString("promotionalImageUrl", graphObject.getPromotionalImageUrl());
        writer.putString("ticketingEventId", graphObject.getTicketingEventId());

        // The writer itself is returned as the JsonObject result.
        return writer;
    }

    /**
     * Converts a object of type {@link JsonObject} to a {@code Event2}.
     * 
     * @param reader
     *            object to convert
     * @return converted object
     */
    public static Event2 fromMap(final JsonObject reader) {
        if (reader == null) {
            return null;
        }

        // The fields are read into a new SpecialHappening. applyDefaults runs only after every
        // setter, so it sees the values that were read.
        SpecialHappening bean = new SpecialHappening();
        bean.setDescription(reader.getString("description"));
        bean.setFanClubOnly(reader.getBoolean("fanClubOnly"));
        bean.setIconUrl(reader.getString("iconUrl"));
        bean.setId(reader.getString("id"));
        bean.setLocation(reader.getString("location"));
        bean.setMoreInformationUrl(reader.getString("moreInformationUrl"));
        bean.setName(reader.getString("name"));
        bean.setPromotionalImageUrl(reader.getString("promotionalImageUrl"));
        bean.setTicketingEventId(reader.getString("ticketingEventId"));

        bean.applyDefaults();
        return bean;
    }
}
