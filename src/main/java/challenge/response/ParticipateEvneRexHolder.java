package challenge.response;

import app.graph.EvneRexChallengeResult;

/**
 * Read access to the daily viewing participation result, used by its serializer.
 */
public interface ParticipateEvneRexHolder {
   EvneRexChallengeResult getChallenge();
}
