/*
 * Serializable loyalty entry exposing an id, a date and loyalty points.
 */
package app.graph;

import java.io.Serializable;
import java.util.Date;

public interface UserLoyalty extends Serializable {
  Date getDate();

  String getId();

  Integer getLoyaltyPoints();
}
