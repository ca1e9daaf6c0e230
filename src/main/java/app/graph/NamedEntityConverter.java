/*
 * Converts a cohort to and from a JSON object that holds its externalId and name as strings. It
 * also converts lists of cohorts to and from storage arrays, element by element. Reading builds
 * Cohort2 instances.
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

public abstract class NamedEntityConverter extends BodyOperation {
  public static JsonObject toGraph(final Cohort source) {
    return populateGraph(source, ScratchConfiguration.getStorageFactory().createObject());
  }

  public static JsonObject populateGraph(final Cohort source, final MapWriter target) {
    Preconditions.checkNotNull(target);
    if (source == null) {
      return null;
    }

    target.putString("externalId", source.getExternalId());
    target.putString("name", source.getName());
    return target;
  }

  public static Cohort fromGraph(final JsonObject object) {
    if (object == null) {
      return null;
    }
    final Cohort2 target = new Cohort2();
    target.setExternalId(object.optString("externalId"));
    target.setName(object.optString("name"));
    target.applyDefaults();
    return target;
  }

  public static List<Cohort> fromGraphList(final DataList object) {
    // A null array gives null rather than an empty list, while an empty array gives an empty list.
    if (object == null) {
      return null;
    }
    final List<Cohort> target = new ArrayList<Cohort>();
    for (int i = 0; i < object.size(); ++i) {
      target.add(fromGraph(object.get(i)));
    }
    // Callers get a read-only list in source order; a null element in the array maps to a null
    // entry.
    return Collections.unmodifiableList(target);
  }

  public static DataList toGraphList(final List<Cohort> source) {
    if (source == null) {
      return null;
    }
    final DataListBuilder target = ScratchConfiguration.getStorageFactory().createArray();
    for (final Cohort i : source) {
      // Each element gets its own fresh object from toGraph; for a null element, toGraph returns
      // null and that null is what gets added.
      target.add(toGraph(i));
    }
    return target;
  }
}
