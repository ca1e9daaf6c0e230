package app.graph;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.json.JsonObject;
import app.json.MapWriter;
import app.util.Preconditions;

/**
 * Maps SeasonRange under the keys endYear and startYear. Reading always creates a SeasonImpl.
 */
public abstract class SeasonRangeConverter extends BodyOperation {

    /**
     * Returns the object representation of the given {@code SeasonRange}, or {@code null} if it is {@code null}.
     *
     * @param source   the instance to convert
     */
    public static JsonObject toGraph(SeasonRange source) {
        // A writer is built even when source is null. The result is then null.
        MapWriter builder = ScratchConfiguration.getStorageFactory().createObject();
        return populateGraph(source, builder);
    }

    public static JsonObject populateGraph(SeasonRange source, MapWriter writer) {
        // The writer is checked before source, so a null writer always fails.
        Preconditions.requireNonNull(writer);
        if (source == null) {
            return null;
        }
        writer.putInteger("endYear", source.getEndYear());
        writer.putInteger("startYear", source.getStartYear());
        return writer;
    }

    /**
     * Returns the {@code SeasonRange} read from the given object, or {@code null} if it is {@code null}.
     *
     * @param source   the instance to convert
     */
    public static SeasonRange fromGraph(JsonObject source) {
        if (source == null) {
            return null;
        }
        SeasonImpl result = new SeasonImpl();
        // These keys must stay in step with populateGraph. applyDefaults runs after both years are
        // set.
        result.setEndYear(source.getInteger("endYear"));
        result.setStartYear(source.getInteger("startYear"));
        result.applyDefaults();
        return result;
    }

}
