/*
 * Read-only, serializable contract for a scheduled item, covering its game, id, special happening
 * and start time.
 */
package app.graph;

import java.io.Serializable;
import java.util.Date;

public interface ScheduledEvent extends Serializable {
  public Game2 getGame ();

  public String getId ();

  public Event2 getSpecialHappening ();

  public Date getStartsAt ();
}
