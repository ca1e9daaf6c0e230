/*
 * Converts player vote tallies between PlayerVote objects and the app's JSON object and list
 * types. The list methods loop over the single-item methods. Encoding fills a writer supplied by
 * the storage factory, and decoding builds PredictorGamePlayer instances and applies their
 * defaults. Null inputs give null, and null list elements stay null.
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

public abstract class VoteConverter extends BodyOperation {
  /**
   * Elements that are not PlayerVote fail the cast, and null elements are added as null entries.
   */
  public static DataList toGraphList (final List in) {
    if (in == null) {
      return null;
    }

    final DataListBuilder out = ScratchConfiguration.getStorageFactory().createArray();

    for (final Object obj : in) {
      out.add(toGraph((PlayerVote) obj));
    }

    return out;
  }

  public static JsonObject toGraph (final PlayerVote in) {
    return populateGraph(in, ScratchConfiguration.getStorageFactory().createObject());
  }

  /**
   * The writer must be non-null even when the vote is null, because it is checked first.
   */
  public static JsonObject populateGraph (final PlayerVote in, final MapWriter out) {
    Preconditions.checkNotNull(out);

    if (in == null) {
      return null;
    }

    out.putNumber("externalId", in.getExternalId());
    out.putString("name", in.getName());
    out.putNumber("totalVotes", in.getTotalVotes());

    return out;
  }

  public static List fromGraphList (final DataList in) {
    if (in == null) {
      return null;
    }

    // Entries are decoded in index order. The result is unmodifiable.
    final List<PlayerVote> out = new ArrayList();

    for (int i = 0; i < in.size(); i++) {
      out.add(fromGraph(in.get(i)));
    }

    return Collections.unmodifiableList(out);
  }

  public static PlayerVote fromGraph (final JsonObject in) {
    if (in == null) {
      return null;
    }

    // PredictorGamePlayer is the concrete type built, and it is returned as a PlayerVote.
    final PredictorGamePlayer out = new PredictorGamePlayer();

    out.setExternalId(in.getInt("externalId"));
    out.setName(in.getText("name"));
    out.setTotalVotes(in.getInt("totalVotes"));

    out.applyDefaults();

    return out;
  }
}
