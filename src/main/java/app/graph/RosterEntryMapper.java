/*
 * Converts a roster player between GraphPlayer objects and the app's JSON object type, one field
 * at a time. The nested player and team are delegated to GraphPlayerMapper and TeamConverter. The
 * position is written as its enum key and read back by looking that key up.
 */
package app.graph;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.json.JsonObject;
import app.json.MapWriter;
import app.enums.EnumLookup;
import app.util.Preconditions;

public abstract class RosterEntryMapper extends BodyOperation {
  public static JsonObject toGraph (final GraphPlayer in) {
    return populateGraph(in, ScratchConfiguration.getStorageFactory().createObject());
  }

  /**
   * The writer is checked before the input, and a null player returns null without writing
   * anything.
   */
  public static JsonObject populateGraph (final GraphPlayer in, final MapWriter out) {
    Preconditions.checkNotNull(out);

    if (in == null) {
      return null;
    }

    out.putNumber("externalId", in.getExternalId());
    out.putString("id", in.getId());
    out.putString("imageUrl", in.getImageUrl());
    out.putString("name", in.getName());
    out.putNumber("number", in.getNumber());
    out.put("player", GraphPlayerMapper.toGraphPlayer(in.getPlayer()));
    // Unlike the other fields, position is written through getKey, so the stored value is the
    // enum's string key rather than the object itself.
    out.putString("position", in.getPosition().getKey());
    out.put("team", TeamConverter.toJson(in.getTeam()));

    return out;
  }

  public static GraphPlayer fromGraph (final JsonObject in) {
    if (in == null) {
      return null;
    }

    // GamePlayer is the concrete type produced, and it is returned as a GraphPlayer.
    final GamePlayer out = new GamePlayer();

    out.setExternalId(in.getInt("externalId"));
    out.setId(in.getText("id"));
    out.setImageUrl(in.getText("imageUrl"));
    out.setName(in.getText("name"));
    out.setNumber(in.getInt("number"));
    out.setPlayer(GraphPlayerMapper.fromGraphPlayer(in.getJsonObject("player")));
    // Reverses the getKey call in populateGraph by matching the stored string against
    // PlayerPosition.values().
    out.setPosition(
      EnumLookup.fromKey(in.getString("position"), PlayerPosition.values(), null));
    out.setTeam(TeamConverter.fromJson(in.getJsonObject("team")));

    // Runs only after every field has been set.
    out.applyDefaults();

    return out;
  }
}
