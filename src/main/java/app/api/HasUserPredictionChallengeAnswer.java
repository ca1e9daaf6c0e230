/*
 * Read-only contract that exposes one LabeledGamePlayer as the prediction challenge answer.
 */
package app.api;

import app.graph.LabeledGamePlayer;

public interface HasUserPredictionChallengeAnswer {
    LabeledGamePlayer getUserPredictionChallengeAnswer();
}
