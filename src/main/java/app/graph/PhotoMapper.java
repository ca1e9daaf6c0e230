package app.graph;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.json.JsonObject;
import app.json.MapWriter;
import app.util.Preconditions;

/**
 * The keys author, caption and image must match between toMap and fromMap for values to
 * round-trip.
 */
public abstract class PhotoMapper extends BodyOperation {

    /**
     * Generates JsonObject from PhotoPost
     *
     * @param source the PhotoPost object
     * @return the generated JsonObject, or null if source is null
     */
    public static JsonObject toMap(PhotoPost source) {
        return toMap (source, ScratchConfiguration.getStorageFactory().createObject());
    }
    /**
     * Writes PhotoPost into the given writer
     *
     * @param source the PhotoPost object
     * @param output the writer to fill
     * @return output, or null if source is null
     */
    public static JsonObject toMap(PhotoPost source,
            MapWriter output) {
        // Checked first, so a null writer fails even for a null source.
        Preconditions.requireNonNull(output);
        if (source == null) {
            return null;
        }
        output.putString("author", source.getAuthor());
        output.putString("caption", source.getCaption());
        // The image goes through ContentImageConverter in both directions, so both sides must stay
        // symmetric.
        output.putObject("image", ContentImageConverter.toGraphObject(source.getImage()));
        return output;
    }

    /**
     * Transform the given JsonObject into a PhotoPost
     *
     * @param source the JsonObject object to read from
     * @return the generated PhotoPost, or null if source is null
     */
    public static PhotoPost fromMap(JsonObject source) {
        if (source == null) {
            return null;
        }
        // Reading always yields a NewsArticleImageBlock, whatever PhotoPost type was written.
        NewsArticleImageBlock output = new NewsArticleImageBlock();
        output.setAuthor(source.getString("author"));
        output.setCaption(source.getString("caption"));
        output.setImage(ContentImageConverter.fromGraphObject(source.getObject("image")));
        // Runs last, so defaults apply only after all three values are set.
        output.applyDefaults();
        return output;
    }

}
