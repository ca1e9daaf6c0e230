/*
 * Holds one user's view of a daily quiz challenge as a mutable value object implementing
 * MonthlyPoolState, filled either through setters or by copying another MonthlyPoolState. The copy
 * constructor, copy, newCopy and the Builder's source constructor all lead into copyFrom. copyFrom
 * rebuilds the last winner, the participation and each question-type entry as new wrapper objects
 * instead of sharing them. The two Date fields are copied defensively in their getters and
 * setters. equals and hashCode cover all eleven fields, in declaration order, through their
 * getters.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DailyQuizUserChallenge implements MonthlyPoolState {
    Boolean claimableWithoutParticipation;
    /**
     * setClaimedAt stores a copy and getClaimedAt returns a fresh one, so a Date passed in or
     * handed out can be changed by the caller without changing this field; date follows the same
     * rule.
     */
    Date claimedAt;
    Integer currentMonthCorrectAnswersCount;
    Date date;
    String id;
    ChallengeWinner lastWinner;
    Integer loyaltyPoints;
    Integer minimumMonthlyCorrectAnswersCountToEnterPool;
    Participation2 participation;
    /**
     * copyFrom fills this with QuestionTypeAvailability copies, while
     * setQuestionTypeAvailabilities stores the caller's list as given and the getter returns that
     * same list.
     */
    List<SurveyQuestion> questionTypeAvailabilities;
    MembershipTier rewardTier;

    /**
     * Starts from the empty constructor and then overwrites every field from source; a null source
     * makes copyFrom throw NullPointerException on its first getter call.
     */
    public DailyQuizUserChallenge(MonthlyPoolState source) {
        this();
        this.copyFrom(source);
    }

    public static DailyQuizUserChallenge.Builder builder() {
        return new DailyQuizUserChallenge.Builder();
    }

    /**
     * Bridges the untyped copy contract to the typed overload; an argument that is not a
     * MonthlyPoolState fails the cast with ClassCastException.
     */
    public void copyFrom(Object source) {
        this.copyFrom((MonthlyPoolState) source);
    }

    /**
     * Returns an independent instance through copy, which uses the copy constructor and therefore
     * copyFrom.
     */
    public Object newCopy() {
        return this.copy();
    }

    public static DailyQuizUserChallenge.Builder builder(MonthlyPoolState source) {
        return new DailyQuizUserChallenge.Builder(source);
    }

    /**
     * Booleans, Integers, the id and rewardTier are assigned as they come, while lastWinner and
     * participation become new ChallengeWinnerImpl and GraphParticipation objects when non-null
     * and stay null otherwise.
     */
    public void copyFrom(MonthlyPoolState source) {
        this.claimableWithoutParticipation = source.getClaimableWithoutParticipation();
        this.claimedAt = source.getClaimedAt();
        this.currentMonthCorrectAnswersCount = source.getCurrentMonthCorrectAnswersCount();
        // Takes whatever Date the source getter returns; for a DailyQuizUserChallenge source that
        // getter already hands out a new Date, so the two instances do not share it.
        this.date = source.getDate();
        this.id = source.getId();
        this.lastWinner = source.getLastWinner() == null ? null : new ChallengeWinnerImpl(source.getLastWinner());
        this.loyaltyPoints = source.getLoyaltyPoints();
        this.minimumMonthlyCorrectAnswersCountToEnterPool = source.getMinimumMonthlyCorrectAnswersCountToEnterPool();
        this.participation = source.getParticipation() != null ? new GraphParticipation(source.getParticipation()) : null;
        // A null source list stays null; an empty list becomes a new empty ArrayList.
        this.questionTypeAvailabilities = this.copyQuestionTypeAvailabilities(source.getQuestionTypeAvailabilities());
        this.rewardTier = source.getRewardTier();
    }

    public DailyQuizUserChallenge copy() {
        return new DailyQuizUserChallenge(this);
    }

    /**
     * Leaves every field null; the Builder and the copy constructor start from it, and the
     * annotation silences the SpotBugs warning about fields not set in a constructor.
     */
    @SuppressFBWarnings({"NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR"})
    DailyQuizUserChallenge() {
    }

    /**
     * Copies element by element into a new ArrayList, keeping order and size: a null element stays
     * null and each other element is wrapped in a new QuestionTypeAvailability, so [q1, null]
     * becomes [copy of q1, null].
     */
    private List copyQuestionTypeAvailabilities(List questionTypeAvailabilities) {
        if (questionTypeAvailabilities == null) {
            return null;
        } else {
            List copiedQuestionTypeAvailabilities = new ArrayList();

            for (SurveyQuestion surveyQuestion : (List<SurveyQuestion>) questionTypeAvailabilities) {
                copiedQuestionTypeAvailabilities.add(surveyQuestion == null ? null : new QuestionTypeAvailability(surveyQuestion));
            }

            return copiedQuestionTypeAvailabilities;
        }
    }

    /**
     * Returns the same instance without touching any field, so callers can chain it.
     */
    public DailyQuizUserChallenge applyDefaults() {
        return this;
    }

    /**
     * Equal only when o has exactly the same runtime class, so a subclass or another
     * MonthlyPoolState implementation with identical values is never equal; fields are then
     * compared through their getters, with two nulls counting as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            MonthlyPoolState that = (MonthlyPoolState) o;
            if (this.getClaimableWithoutParticipation() != null
                    ? !this.getClaimableWithoutParticipation().equals(that.getClaimableWithoutParticipation())
                    : that.getClaimableWithoutParticipation() != null) {
                return false;
            } else if (this.getClaimedAt() != null ? !this.getClaimedAt().equals(that.getClaimedAt()) : that.getClaimedAt() != null) {
                return false;
            } else if (this.getCurrentMonthCorrectAnswersCount() != null
                    ? !this.getCurrentMonthCorrectAnswersCount().equals(that.getCurrentMonthCorrectAnswersCount())
                    : that.getCurrentMonthCorrectAnswersCount() != null) {
                return false;
            } else if (this.getDate() != null ? !this.getDate().equals(that.getDate()) : that.getDate() != null) {
                return false;
            } else if (this.getId() != null ? !this.getId().equals(that.getId()) : that.getId() != null) {
                return false;
            } else if (this.getLastWinner() != null ? !this.getLastWinner().equals(that.getLastWinner()) : that.getLastWinner() != null) {
                return false;
            } else if (this.getLoyaltyPoints() != null ? !this.getLoyaltyPoints().equals(that.getLoyaltyPoints()) : that.getLoyaltyPoints() != null) {
                return false;
            } else if (this.getMinimumMonthlyCorrectAnswersCountToEnterPool() != null
                    ? !this.getMinimumMonthlyCorrectAnswersCountToEnterPool().equals(that.getMinimumMonthlyCorrectAnswersCountToEnterPool())
                    : that.getMinimumMonthlyCorrectAnswersCountToEnterPool() != null) {
                return false;
            } else if (this.getParticipation() != null ? !this.getParticipation().equals(that.getParticipation()) : that.getParticipation() != null) {
                return false;
            } else if (this.getQuestionTypeAvailabilities() != null
                    ? !this.getQuestionTypeAvailabilities().equals(that.getQuestionTypeAvailabilities())
                    : that.getQuestionTypeAvailabilities() != null) {
                return false;
            } else {
                // The last field decides the result directly instead of falling through to a final
                // return true.
                return this.getRewardTier() != null ? this.getRewardTier().equals(that.getRewardTier()) : that.getRewardTier() == null;
            }
        } else {
            return false;
        }
    }

    @Override
    public Boolean getClaimableWithoutParticipation() {
        return this.claimableWithoutParticipation;
    }

    @Override
    public Date getClaimedAt() {
        return this.claimedAt == null ? null : new Date(this.claimedAt.getTime());
    }

    @Override
    public Integer getCurrentMonthCorrectAnswersCount() {
        return this.currentMonthCorrectAnswersCount;
    }

    @Override
    public Date getDate() {
        return this.date == null ? null : new Date(this.date.getTime());
    }

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public ChallengeWinner getLastWinner() {
        return this.lastWinner;
    }

    @Override
    public Integer getLoyaltyPoints() {
        return this.loyaltyPoints;
    }

    @Override
    public Integer getMinimumMonthlyCorrectAnswersCountToEnterPool() {
        return this.minimumMonthlyCorrectAnswersCountToEnterPool;
    }

    @Override
    public Participation2 getParticipation() {
        return this.participation;
    }

    @Override
    public List<SurveyQuestion> getQuestionTypeAvailabilities() {
        // Returns the stored list itself rather than a copy, so edits made through the result show
        // up in this object.
        return this.questionTypeAvailabilities;
    }

    @Override
    public MembershipTier getRewardTier() {
        return this.rewardTier;
    }

    /**
     * Combines the fields in the same order as equals, multiplying by 31 before each addition,
     * with null counting as 0 and int overflow simply wrapping; with only rewardTier set every
     * earlier step stays 0, so the result is rewardTier.hashCode().
     */
    @Override
    public int hashCode() {
        int result = this.getClaimableWithoutParticipation() != null ? this.getClaimableWithoutParticipation().hashCode() : 0;
        result = 31 * result + (this.getClaimedAt() != null ? this.getClaimedAt().hashCode() : 0);
        result = 31 * result + (this.getCurrentMonthCorrectAnswersCount() != null ? this.getCurrentMonthCorrectAnswersCount().hashCode() : 0);
        result = 31 * result + (this.getDate() != null ? this.getDate().hashCode() : 0);
        result = 31 * result + (this.getId() != null ? this.getId().hashCode() : 0);
        result = 31 * result + (this.getLastWinner() != null ? this.getLastWinner().hashCode() : 0);
        result = 31 * result + (this.getLoyaltyPoints() != null ? this.getLoyaltyPoints().hashCode() : 0);
        result = 31 * result + (this.getMinimumMonthlyCorrectAnswersCountToEnterPool() != null ? this.getMinimumMonthlyCorrectAnswersCountToEnterPool().hashCode() : 0);
        result = 31 * result + (this.getParticipation() != null ? this.getParticipation().hashCode() : 0);
        result = 31 * result + (this.getQuestionTypeAvailabilities() != null ? this.getQuestionTypeAvailabilities().hashCode() : 0);
        result = 31 * result + (this.getRewardTier() != null ? this.getRewardTier().hashCode() : 0);
        return result;
    }

    public void setClaimableWithoutParticipation(Boolean claimableWithoutParticipation) {
        this.claimableWithoutParticipation = claimableWithoutParticipation;
    }

    public void setClaimedAt(Date claimedAt) {
        this.claimedAt = claimedAt == null ? null : new Date(claimedAt.getTime());
    }

    public void setCurrentMonthCorrectAnswersCount(Integer currentMonthCorrectAnswersCount) {
        this.currentMonthCorrectAnswersCount = currentMonthCorrectAnswersCount;
    }

    public void setDate(Date date) {
        this.date = date == null ? null : new Date(date.getTime());
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastWinner(ChallengeWinner lastWinner) {
        this.lastWinner = lastWinner;
    }

    public void setLoyaltyPoints(Integer loyaltyPoints) {
        this.loyaltyPoints = loyaltyPoints;
    }

    public void setMinimumMonthlyCorrectAnswersCountToEnterPool(Integer minimumMonthlyCorrectAnswersCountToEnterPool) {
        this.minimumMonthlyCorrectAnswersCountToEnterPool = minimumMonthlyCorrectAnswersCountToEnterPool;
    }

    public void setParticipation(Participation2 participation) {
        this.participation = participation;
    }

    /**
     * Keeps the caller's list without copying it, unlike copyFrom.
     */
    public void setQuestionTypeAvailabilities(List<SurveyQuestion> questionTypeAvailabilities) {
        this.questionTypeAvailabilities = questionTypeAvailabilities;
    }

    public void setRewardTier(MembershipTier rewardTier) {
        this.rewardTier = rewardTier;
    }

    /**
     * Reads the fields directly, not through the copying getters, and prints them under the name
     * GraphDailyQuizUserChallenge using each value's own toString, with null shown as null.
     */
    @Override
    public String toString() {
        Boolean $claimableWithoutParticipation = this.claimableWithoutParticipation;
        Date $claimedAt = this.claimedAt;
        Integer $currentMonthCorrectAnswersCount = this.currentMonthCorrectAnswersCount;
        Date $date = this.date;
        String $id = this.id;
        ChallengeWinner $lastWinner = this.lastWinner;
        Integer $loyaltyPoints = this.loyaltyPoints;
        Integer $minimumMonthlyCorrectAnswersCountToEnterPool = this.minimumMonthlyCorrectAnswersCountToEnterPool;
        Participation2 $participation = this.participation;
        List $questionTypeAvailabilities = this.questionTypeAvailabilities;
        MembershipTier $rewardTier = this.rewardTier;
        return "GraphDailyQuizUserChallenge{claimableWithoutParticipation=" + $claimableWithoutParticipation + ", claimedAt=" + $claimedAt + ", currentMonthCorrectAnswersCount=" + $currentMonthCorrectAnswersCount + ", date=" + $date + ", id=" + $id + ", lastWinner=" + $lastWinner + ", loyaltyPoints=" + $loyaltyPoints + ", minimumMonthlyCorrectAnswersCountToEnterPool=" + $minimumMonthlyCorrectAnswersCountToEnterPool + ", participation=" + $participation + ", questionTypeAvailabilities=" + $questionTypeAvailabilities + ", rewardTier=" + $rewardTier + "}";
    }

    /**
     * Holds one instance, created either empty or as a copy of a source; the field is final, so
     * each Builder works on exactly one object.
     */
    public static class Builder {
        private final DailyQuizUserChallenge challenge;

        public Builder() {
            this.challenge = new DailyQuizUserChallenge();
        }

        public Builder(MonthlyPoolState source) {
            this.challenge = new DailyQuizUserChallenge(source);
        }
    }
}
