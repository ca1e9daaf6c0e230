/*
 * Serializable read-only view exposing one Integer loyalty point count.
 */
package app.graph;

import java.io.Serializable;

public interface LoyaltyInfo extends Serializable {
    Integer getLoyaltyPoints();
}
