/*
 * Maps teams to and from JSON objects with the keys code, currentSeasonStanding, id, name and
 * trackingId, and maps lists of teams element by element in order. The standing is handed to
 * TeamStandingsJsonAdapter in both directions. Reading builds Team2 objects, and list reading
 * wraps the result so it cannot be modified.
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

public abstract class TeamConverter extends BodyOperation {


  public static DataList toJsonList(List source) {
    if ( source == null ) {
      return null;
    }

    DataListBuilder data = ScratchConfiguration.getStorageFactory().createArray();
    // The raw list is cast per element, so an element that is not a Team throws
    // ClassCastException; a null element becomes a null entry, because toJson returns null for it.
    for (Team item : (List<Team>) source) {
      data.add(toJson(item));
    }
    return data;
  }

  public static JsonObject toJson(Team source) {
    return populateJson(source, ScratchConfiguration.getStorageFactory().createObject());
  }

  public static JsonObject populateJson(Team source, MapWriter map) {
    // The map is checked before the source, so a null map throws even for a null team.
    Preconditions.checkNotNull( map );
    if ( source == null ) {
      return null;
    }

    map.putString("code", source.getCode());
    map.putObject("currentSeasonStanding", TeamStandingsJsonAdapter.toJson( source.getCurrentSeasonStanding() ) );
    map.putString("id", source.getId());
    map.putString("name", source.getName());
    map.putString("trackingId", source.getTrackingId());
    return map;
  }

  public static List fromJsonList(DataList data) {
    if (data == null) {
      return null;
    }

    List target = new ArrayList();
    for (int index = 0; index < data.size(); index++) {
      target.add(fromJson(data.getObject(index)));
    }
    // An empty DataList yields an empty unmodifiable list, while a null DataList already returned
    // null above.
    return Collections.unmodifiableList(target);
  }

  public static Team fromJson(JsonObject source) {
    if ( source == null ) {
      return null;
    }
    Team2 target = new Team2();

    target.setCode( source.getString( "code" ) );
    target.setCurrentSeasonStanding( TeamStandingsJsonAdapter.fromJson( source.getObject( "currentSeasonStanding" ) ) );
    target.setId( source.getString( "id" ) );
    target.setName( source.getString( "name" ) );
    target.setTrackingId( source.getString( "trackingId" ) );
    target.applyDefaults();
    return target;
  }

}
