/*
 * Serializable contract pairing a reward challenge with its participation record.
 */
package app.graph;

import java.io.Serializable;

public interface ChallengeEntry
    extends Serializable
{


    Reward getChallenge();

    Participation getParticipation();



}
