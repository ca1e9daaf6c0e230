package app.graph;

import java.io.Serializable;

/**
 * An interface to provide information about an account's progress in a {@code LoyaltyChallenge}
 */
public interface ChallengeProgress extends Serializable {

    /**
     * Returns the {@code LoyaltyChallenge} this {@code ChallengeProgress} is evaluating
     *
     * @return the {@code LoyaltyChallenge} this {@code ChallengeProgress} is evaluating
     */
    LoyaltyChallenge getChallenge();

    /**
     * Returns the number of times the account has participated in this {@code LoyaltyChallenge}
     *
     * @return the number of times the account has participated in this {@code LoyaltyChallenge}
     */
    Integer getParticipationsCount();

    /**
     * Returns the Loyalty points the account has received for this {@code LoyaltyChallenge}
     *
     * @return the Loyalty points the account has received for this {@code LoyaltyChallenge}
     */
    Integer getPointsEarned();

}
