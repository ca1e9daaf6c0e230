/*
 * Converts a ContentItem to and from a JsonObject map. toGraph gets an empty object from the
 * storage factory and passes it to writeToGraph, which writes each field under its own key and
 * hands the image, playbacks and tags to their converters. fromGraph reads those keys into a new
 * NewsDossierVideo, parses publishedAt with a shared static parser, and calls applyDefaults last.
 */
package app.graph;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.deeplink2.IsoDateParser;
import app.json.JsonObject;
import app.json.MapWriter;
import app.util.Preconditions;

public abstract class VideoMapper extends BodyOperation {
    /**
     * Shared by every fromGraph call and used only for publishedAt.
     */
    private static IsoDateParser dateTimeAdapter = new IsoDateParser();

    public static JsonObject toGraph(ContentItem source) {
        return writeToGraph(source, ScratchConfiguration.getStorageFactory().createObject());
    }

    public static JsonObject writeToGraph(ContentItem source, MapWriter writer) {
        // The writer is checked first, so a null writer fails even when the source is null.
        Preconditions.checkNotNull(writer);
        // A null source returns null, not the untouched writer.
        if (source == null) {
            return null;
        }
        writer.putString("duration", source.getDuration());
        writer.putString("id", source.getId());
        // Nested values go to their own converters, which receive whatever the getters return,
        // including null.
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

    public static ContentItem fromGraph(JsonObject source) {
        if (source == null) {
            return null;
        }
        // Every field here, publishedAt included, is read through an opt accessor or the adapter.
        NewsDossierVideo dst = new NewsDossierVideo();
        dst.setDuration(source.optString("duration"));
        dst.setId(source.optString("id"));
        dst.setImage(ContentImageConverter.fromGraphObject(source.optObject("image")));
        dst.setPlaybacks(PlaybackConverter.fromGraphArray(source.optArray("playbacks")));
        dst.setPublishedAt(dateTimeAdapter.readIsoDate(source, "publishedAt"));
        dst.setSubtitle(source.optString("subtitle"));
        dst.setTags(PairMapper.fromList(source.optArray("tags")));
        dst.setTitle(source.optString("title"));
        dst.setTrackingId(source.optString("trackingId"));
        dst.setUrl(source.optString("url"));
        // Runs once all the setters have been applied.
        dst.applyDefaults();
        return dst;
    }

}
