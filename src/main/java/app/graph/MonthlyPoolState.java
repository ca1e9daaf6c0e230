/*
 * Read-only, serializable view of a monthly reward pool: claim status and time, correct-answer
 * counts against the entry threshold, last winner, loyalty points, participation, question
 * availabilities and reward tier.
 */
package app.graph;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public interface MonthlyPoolState extends Serializable {
    Boolean getClaimableWithoutParticipation();

    Date getClaimedAt();

    Integer getCurrentMonthCorrectAnswersCount();

    Date getDate();

    String getId();

    ChallengeWinner getLastWinner();

    Integer getLoyaltyPoints();

    Integer getMinimumMonthlyCorrectAnswersCountToEnterPool();

    Participation2 getParticipation();

    List<SurveyQuestion> getQuestionTypeAvailabilities();

    MembershipTier getRewardTier();
}
