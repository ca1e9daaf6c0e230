package app.graph;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.json.JsonObject;
import app.json.MapWriter;
import app.util.Preconditions;

/**
 * Converts {@linkplain TeamRecord} objects from one type to another.
 */
public abstract class RecordConverter extends BodyOperation {
    /**
     * Converts a object of type {@code TeamRecord} to a {@link JsonObject}.
     * 
     * @param graphObject
     *            object to convert
     * @return converted object
     */
    public static JsonObject toMap(final TeamRecord graphObject) {
        MapWriter writer = ScratchConfiguration.getStorageFactory().createObject();
        return writeTo(graphObject, writer);
    }

    /**
     * Writes a object of type {@code TeamRecord} to a {@link JsonObject}.
     * 
     * @param graphObject
     *            object to convert
     * @param writer
     *            writer to use
     * @return converted object
     */
    public static JsonObject writeTo(final TeamRecord graphObject, final MapWriter writer) {
        // Checked before the null test, so a null writer fails even when the record is null.
        Preconditions.checkNotNull(writer);
        if (graphObject == null) {
            return null;
        }

        // Counts are written as Integers, and a null count is passed to the writer unchanged.
        writer.putInteger("losses", graphObject.getLosses());
        writer.putInteger("overtimeLosses", graphObject.getOvertimeLosses());
        writer.putInteger("wins", graphObject.getWins());

        // Returns the writer itself as the result.
        return writer;
    }

    /**
     * Converts a object of type {@link JsonObject} to a {@code TeamRecord}.
     * 
     * @param reader
     *            object to convert
     * @return converted object
     */
    public static TeamRecord fromMap(final JsonObject reader) {
        if (reader == null) {
            return null;
        }

        // Read values go into a new TeamRecord2, and applyDefaults runs only after all three
        // setters.
        TeamRecord2 bean = new TeamRecord2();
        bean.setLosses(reader.getInteger("losses"));
        bean.setOvertimeLosses(reader.getInteger("overtimeLosses"));
        bean.setWins(reader.getInteger("wins"));

        bean.applyDefaults();
        return bean;
    }
}
