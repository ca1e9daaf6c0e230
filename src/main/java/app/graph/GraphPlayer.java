/*
 * Read-only view of a player entry: external and string ids, image, name, number, nested player
 * info, position and team.
 */
package app.graph;

import java.io.Serializable;

public interface GraphPlayer extends Serializable {
  Integer getExternalId();
  
  String getId();
  
  String getImageUrl();
  
  String getName();
  
  Integer getNumber();
  
  PlayerInfo getPlayer();
  
  PlayerPosition getPosition();
  
  Team getTeam();
}
