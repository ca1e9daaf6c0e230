/*
 * Serializable read-only view of a challenge's type and rules text.
 */
package app.graph;

import java.io.Serializable;

public interface ChallengeDetails extends Serializable {
    String getChallengeType();
    String getRules();
}
