/*
 * Converts a Video to a JSON object and back, writing and reading the same eleven keys named after
 * its properties. Nested image, playback and tag values are handed to ContentImageConverter,
 * PlaybackConverter and PairMapper. publishedAt is written with putDate and read back by the
 * shared static IsoDateParser. Both directions return null for null input.
 */
package app.graph;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.deeplink2.IsoDateParser;
import app.json.JsonObject;
import app.json.MapWriter;
import app.util.Preconditions;

public abstract class VideoConverter extends BodyOperation {

    private static IsoDateParser isoDateParser = new IsoDateParser();

    /**
     * Returns the object representation of the given {@code Video}, or {@code null} if it is {@code null}.
     *
     * @param source   the instance to convert
     */
    public static JsonObject toGraph(Video source) {
        // Each call gets a new object from the configured storage factory and then fills it
        // through populateGraph.
        MapWriter builder = ScratchConfiguration.getStorageFactory().createObject();
        return populateGraph(source, builder);
    }

    public static JsonObject populateGraph(Video source, MapWriter writer) {
        // The writer check runs before the null-source check, so the writer is checked even when
        // source is null. With a null source, the writer is left unfilled and null is returned.
        Preconditions.requireNonNull(writer);
        if (source == null) {
            return null;
        }
        writer.putString("channel", source.getChannel());
        writer.putString("duration", source.getDuration());
        writer.putString("id", source.getId());
        writer.putObject("image", ContentImageConverter.toGraphObject(source.getImage()));
        writer.putArray("playbacks", PlaybackConverter.toGraphArray(source.getPlaybacks()));
        writer.putDate("publishedAt", source.getPublishedAt());
        writer.putString("subtitle", source.getSubtitle());
        writer.putArray("tags", PairMapper.toList(source.getTags()));
        writer.putString("title", source.getTitle());
        writer.putString("trackingId", source.getTrackingId());
        writer.putString("url", source.getUrl());
        return writer;
    }

    /**
     * Returns the {@code Video} read from the given object, or {@code null} if it is {@code null}.
     *
     * @param source   the instance to convert
     */
    public static Video fromGraph(JsonObject source) {
        if (source == null) {
            return null;
        }
        FeedNewsVideo result = new FeedNewsVideo();
        result.setChannel(source.getString("channel"));
        result.setDuration(source.getString("duration"));
        result.setId(source.getString("id"));
        result.setImage(ContentImageConverter.fromGraphObject(source.getJsonObject("image")));
        result.setPlaybacks(PlaybackConverter.fromGraphArray(source.getArray("playbacks")));
        // Unlike the other keys, publishedAt is read by passing the whole object and the key to
        // the parser rather than through a plain getter.
        result.setPublishedAt(isoDateParser.readIsoDate(source, "publishedAt"));
        result.setSubtitle(source.getString("subtitle"));
        result.setTags(PairMapper.fromList(source.getArray("tags")));
        result.setTitle(source.getString("title"));
        result.setTrackingId(source.getString("trackingId"));
        result.setUrl(source.getString("url"));
        // Runs after every setter, so it sees the fully filled object.
        result.applyDefaults();
        return result;
    }

}
