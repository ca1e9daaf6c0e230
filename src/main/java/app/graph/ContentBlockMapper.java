/*
 * Converts content blocks to and from JSON-style objects made by the configured storage factory.
 * toGraph makes an empty object and hands it to fillGraph, which writes six keys and passes each
 * nested block to its own mapper; the list methods just loop over the single-item calls. fromGraph
 * reads the same six keys into a new NewsArticleContentBlock and runs applyDefaults on it before
 * returning.
 */
package app.graph;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.json.DataList;
import app.json.DataListBuilder;
import app.json.JsonObject;
import app.json.MapWriter;
import app.enums.EnumLookup;
import app.util.Preconditions;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ContentBlockMapper extends BodyOperation {
  public static DataList toGraphList(List inputObjects) {
    if (inputObjects == null) {
      return null;
    }

    DataListBuilder listBuilder = ScratchConfiguration.getStorageFactory().createArray();
    for (Object obj : inputObjects) {
      // Each element is cast to ContentBlock, so an element of any other type throws
      // ClassCastException; null elements reach fillGraph, which returns null for them.
      listBuilder.add(toGraph((ContentBlock) obj));
    }
    return listBuilder;
  }

  public static JsonObject toGraph(ContentBlock object) {
    return fillGraph(object, ScratchConfiguration.getStorageFactory().createObject());
  }

  public static JsonObject fillGraph(ContentBlock object, MapWriter output) {
    // The output check runs before the null-object check, so a null output fails even when object
    // is null.
    Preconditions.requireNonNull(output);
    if (object == null) {
      return null;
    }
    final String NULL_VALUE = null;
    output.putObject("imageBlock", PhotoMapper.toMap(object.getImageBlock()));
    output.putString("rawHtml", object.getRawHtml());
    output.putObject("twitterBlock", HtmlContentConverter.toGraph(object.getTwitterBlock()));
    // The enum is written as its key, for example VIDEO becomes "VIDEO"; a missing type is written
    // as null.
    output.putString("type", object.getType()!=null?object.getType().getKey():NULL_VALUE);
    output.putObject("videoBlock", VideoHolderConverter.toMap(object.getVideoBlock()));
    output.putObject("youtubeBlock", YoutubeVideoMapper.toGraph(object.getYoutubeBlock()));
    return output;
  }

  public static List fromGraphList(DataList map) {
    if (map == null) {
      return null;
    }

    List result = new ArrayList();
    for (int i = 0; i < map.size(); i++) {
      JsonObject json = map.get(i);
      ContentBlock converted = fromGraph(json);
      result.add(converted);
    }
    // Callers get a read-only view, so adding to or removing from the result throws
    // UnsupportedOperationException.
    return Collections.unmodifiableList(result);
  }

  public static ContentBlock fromGraph(JsonObject map) {
    if (map == null) {
      return null;
    }
    NewsArticleContentBlock converted = new NewsArticleContentBlock();
    converted.setImageBlock(PhotoMapper.fromMap(map.getObject("imageBlock")));
    converted.setRawHtml(map.getStringValue("rawHtml"));
    converted.setTwitterBlock(HtmlContentConverter.fromGraph(map.getObject("twitterBlock")));
    converted.setType(EnumLookup.fromKey(map.getString("type"), ContentBlockType.values(), null));
    converted.setVideoBlock(VideoHolderConverter.fromMap(map.getObject("videoBlock")));
    converted.setYoutubeBlock(YoutubeVideoMapper.fromGraph(map.getObject("youtubeBlock")));
    converted.applyDefaults();
    return converted;
  }
}
