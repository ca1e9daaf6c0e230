/*
 * Serializable read-only view of a predictor game: away and home vote counts, open flag,
 * per-player votes, id and participation count.
 */
package app.graph;

import java.io.Serializable;
import java.util.List;

public interface PredictorGame2 extends Serializable {
    public VoteCount getAwayTeam();
    public VoteCount getHomeTeam();
    public Boolean getIsOpen();
    public List<PlayerVote> getPlayersVotes();
    public Integer getPredictorGameId();
    public Integer getTotalParticipations();
}
