/*
 * Converts promotional content to and from a JSON object, and lists of it to and from storage
 * arrays. Strings are copied under their own keys, and the action button and night category go
 * through their own converters. The content type is stored as its key and, when read, is looked up
 * again by key among the ContentType2 values. Lists that are read back are unmodifiable and keep
 * source order.
 */
package app.graph;

import app.json.DataList;
import app.json.DataListBuilder;
import app.json.JsonObject;
import app.json.MapWriter;
import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import app.util.Preconditions;
import app.enums.EnumLookup;

public abstract class PromotionConverter extends BodyOperation {
  public static JsonObject toGraph(final PromotionalContent source) {
    return populateGraph(source, ScratchConfiguration.getStorageFactory().createObject());
  }

  public static JsonObject populateGraph(final PromotionalContent source, final MapWriter target) {
    Preconditions.checkNotNull(target);
    if (source == null) {
      return null;
    }

    target.putObject("actionButton", GraphActionConverter.toGraph(source.getActionButton()));
    target.putString("bannerImageUrl", source.getBannerImageUrl());
    // A null content type is written as null instead of calling getKey on it.
    target.putString("contentType",
        source.getContentType() == null ?
            null :
            source.getContentType().getKey());
    target.putString("description", source.getDescription());
    target.putString("detailsCallToAction", source.getDetailsCallToAction());
    target.putString("detailsContent", source.getDetailsContent());
    target.putString("detailsTitle", source.getDetailsTitle());
    target.putString("id", source.getId());
    target.putString("imageUrl", source.getImageUrl());
    target.putString("name", source.getName());
    // The category uses GraphItemConverter.toMap here and fromMap when reading, not toGraph and
    // fromGraph.
    target.putObject("promotionalNightCategory", GraphItemConverter.toMap(source.getPromotionalNightCategory()));
    return target;
  }

  public static PromotionalContent fromGraph(final JsonObject object) {
    if (object == null) {
      return null;
    }
    final Promotion target = new Promotion();
    target.setActionButton(GraphActionConverter.fromGraph(object.getObject("actionButton")));
    target.setBannerImageUrl(object.optString("bannerImageUrl"));
    // contentType is read with getString, unlike the other strings here, which use optString; the
    // key is matched against ContentType2.values(), with null passed as the last argument of
    // fromKey.
    target.setContentType(EnumLookup.fromKey(object.getString("contentType"), ContentType2.values(), null));
    target.setDescription(object.optString("description"));
    target.setDetailsCallToAction(object.optString("detailsCallToAction"));
    target.setDetailsContent(object.optString("detailsContent"));
    target.setDetailsTitle(object.optString("detailsTitle"));
    target.setId(object.optString("id"));
    target.setImageUrl(object.optString("imageUrl"));
    target.setName(object.optString("name"));
    target.setPromotionalNightCategory(
        GraphItemConverter.fromMap(object.getObject("promotionalNightCategory")));
    target.applyDefaults();
    return target;
  }

  public static List<PromotionalContent> fromGraphList(final DataList object) {
    if (object == null) {
      return null;
    }
    final List<PromotionalContent> target = new ArrayList<PromotionalContent>();
    for (int i = 0; i < object.size(); ++i) {
      // Each element is converted on its own, and a null element becomes a null entry in the
      // returned list.
      target.add(fromGraph(object.get(i)));
    }
    return Collections.unmodifiableList(target);
  }

  public static DataList toGraphList(final List<PromotionalContent> source) {
    if (source == null) {
      return null;
    }
    final DataListBuilder target = ScratchConfiguration.getStorageFactory().createArray();
    for (final PromotionalContent i : source) {
      // Element order is kept, and an empty list gives an empty array rather than null.
      target.add(toGraph(i));
    }
    return target;
  }
}
