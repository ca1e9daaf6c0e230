/*
 * Converts promotion banners to and from the app's JSON-like object and list types. toGraphList
 * and toGraph create empty containers from the configured storage factory and hand each banner to
 * populateGraph, which writes the fields one by one. fromGraphList and fromGraph do the reverse,
 * building TicketProduct instances. Nested action buttons are delegated to GraphActionConverter in
 * both directions. A null input gives null at every level, and a null list element stays null in
 * the result.
 */
package app.graph;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.json.DataList;
import app.json.DataListBuilder;
import app.json.JsonObject;
import app.json.MapWriter;
import app.util.Preconditions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class CardConverter extends BodyOperation {
  /**
   * Each element is cast to PromotionBanner, so any other element type fails with
   * ClassCastException. A null element still reaches toGraph, which returns null, so a null entry
   * is added to the output array.
   */
  public static DataList toGraphList (final List in) {
    if (in == null) {
      return null;
    }

    final DataListBuilder out = ScratchConfiguration.getStorageFactory().createArray();

    for (final Object obj : in) {
      out.add(toGraph((PromotionBanner) obj));
    }

    return out;
  }

  public static JsonObject toGraph (final PromotionBanner in) {
    return populateGraph(in, ScratchConfiguration.getStorageFactory().createObject());
  }

  /**
   * The caller may pass its own MapWriter to fill. The returned object is that same writer, so the
   * keys land in the caller's container.
   */
  public static JsonObject populateGraph (final PromotionBanner in, final MapWriter out) {
    // The writer is checked before the input, so a null writer is rejected even when the banner is
    // null.
    Preconditions.checkNotNull(out);

    // A null banner writes nothing and returns null, leaving the supplied writer unchanged.
    if (in == null) {
      return null;
    }

    out.put("actionButton", GraphActionConverter.toGraph(in.getActionButton()));
    out.putString("bannerImageUrl", in.getBannerImageUrl());
    out.putString("description", in.getDescription());
    out.putBoolean("hidden", in.getHidden());
    out.putString("imageUrl", in.getImageUrl());
    out.putString("name", in.getName());
    out.putNumber("position", in.getPosition());
    out.putString("shortDescription", in.getShortDescription());
    out.putString("trackingId", in.getTrackingId());

    return out;
  }

  public static List fromGraphList (final DataList in) {
    if (in == null) {
      return null;
    }

    // Each entry is decoded in order, and null entries become null banners. The finished list is
    // wrapped as unmodifiable, so callers cannot add to it or remove from it.
    final List<PromotionBanner> out = new ArrayList();

    for (int i = 0; i < in.size(); i++) {
      out.add(fromGraph(in.get(i)));
    }

    return Collections.unmodifiableList(out);
  }

  public static PromotionBanner fromGraph (final JsonObject in) {
    if (in == null) {
      return null;
    }

    // TicketProduct is the concrete type built here. It must be a PromotionBanner, because it is
    // returned as one.
    final TicketProduct out = new TicketProduct();

    out.setActionButton(GraphActionConverter.fromGraph(in.getJsonObject("actionButton")));
    out.setBannerImageUrl(in.getText("bannerImageUrl"));
    out.setDescription(in.getText("description"));
    out.setHidden(in.getBoolean("hidden"));
    out.setImageUrl(in.getText("imageUrl"));
    out.setName(in.getText("name"));
    out.setPosition(in.getInt("position"));
    out.setShortDescription(in.getText("shortDescription"));
    out.setTrackingId(in.getText("trackingId"));

    // Runs after every setter, so any defaults see the values that were read from the JSON.
    out.applyDefaults();

    return out;
  }
}
