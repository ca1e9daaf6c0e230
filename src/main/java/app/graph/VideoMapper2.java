/*
 * Converts Video2 values, one at a time or as lists, to and from JSON objects. Writing puts the
 * string fields directly and passes image, playbacks and tags to ContentImageConverter,
 * PlaybackConverter and PairMapper. Reading mirrors these steps, builds NewsVideo objects and
 * parses publishedAt with one shared IsoDateParser. List reading returns an unmodifiable list.
 */
package app.graph;

import app.codec.BodyOperation;
import app.json.DataList;
import app.json.DataListBuilder;
import app.json.JsonObject;
import app.json.MapWriter;
import app.configuration.ScratchConfiguration;
import app.deeplink2.IsoDateParser;
import app.util.Preconditions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class VideoMapper2 extends BodyOperation {
  /**
   * Shared by all fromGraph calls for reading publishedAt.
   */
  private static IsoDateParser dateConverter;
  
  /**
   * A null list gives null. Elements are cast to Video2 as they are read, so an element of another
   * type throws ClassCastException; a null element goes through toGraph, which returns null for
   * it.
   */
  public static DataList toGraphList(List objectList) {
    if (objectList == null) {
      return null;
    }
    DataListBuilder builder = ScratchConfiguration.getStorageFactory().createArray();
    for (Video2 curObject : (List<Video2>)objectList) {
      builder.add(toGraph(curObject));
    }
    return builder;
  }
  
  public static JsonObject toGraph(Video2 object) {
    MapWriter writer = ScratchConfiguration.getStorageFactory().createObject();
    return writeVideo(object, writer);
  }
  
  /**
   * The writer is checked first, so a null writer throws even for a null video; a null video
   * returns null without writing anything.
   */
  public static JsonObject writeVideo(Video2 object, MapWriter writer) {
    Preconditions.checkNotNull(writer);
    if (object == null) {
      return null;
    }
    writer.putString("channel", object.getChannel());
    writer.putString("duration", object.getDuration());
    writer.putString("id", object.getId());
    writer.putObject("image", ContentImageConverter.toGraphObject(object.getImage()));
    writer.putArray("playbacks", PlaybackConverter.toGraphArray(object.getPlaybacks()));
    // Written through the writer's date method; fromGraph reads the same key back through
    // dateConverter.
    writer.putDate("publishedAt", object.getPublishedAt());
    writer.putString("subtitle", object.getSubtitle());
    writer.putArray("tags", PairMapper.toList(object.getTags()));
    writer.putString("title", object.getTitle());
    writer.putString("trackingId", object.getTrackingId());
    writer.putString("url", object.getUrl());
    return writer;
  }
  
  /**
   * Walks the indexes from 0 up to in.size() and converts each object. The result is wrapped as
   * unmodifiable, so a caller that tries to add or remove gets UnsupportedOperationException.
   */
  public static List fromGraphList(DataList in) {
    if (in == null) {
      return null;
    }
    List list = new ArrayList();
    for (int i=0; i<in.size(); i++) {
      list.add(fromGraph(in.getObject(i)));
    }
    return Collections.unmodifiableList(list);
  }
  
  public static Video2 fromGraph(JsonObject json) {
    if (json == null) {
      return null;
    }
    NewsVideo object = new NewsVideo();
    object.setChannel(json.getString("channel"));
    object.setDuration(json.getString("duration"));
    object.setId(json.getString("id"));
    object.setImage(ContentImageConverter.fromGraphObject(json.getObject("image")));
    object.setPlaybacks(PlaybackConverter.fromGraphArray(json.getArray("playbacks")));
    object.setPublishedAt(dateConverter.readIsoDate(json, "publishedAt"));
    object.setSubtitle(json.getString("subtitle"));
    object.setTags(PairMapper.fromList(json.getArray("tags")));
    object.setTitle(json.getString("title"));
    object.setTrackingId(json.getString("trackingId"));
    object.setUrl(json.getString("url"));
    // Runs after every setter so that defaults see the parsed values.
    object.applyDefaults();
    return object;
  }
  
  static {
    // Runs once when the class initializes, before any static method here can execute, so
    // fromGraph always finds the parser set.
    dateConverter = new IsoDateParser();
  }
}
