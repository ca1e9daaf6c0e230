/*
 * Mutable holder for one MonthlyPoolState, exposed through HasDailyQuizUserChallenge; build hands
 * back this same instance.
 */
package app.api;

import app.graph.MonthlyPoolState;

public class DailyQuizUserChallengeResponse implements HasDailyQuizUserChallenge {
    /**
     * The field is package-private, so code inside app.api can set it directly without going
     * through the setter.
     */
    MonthlyPoolState dailyQuizUserChallenge;

    public DailyQuizUserChallengeResponse build() {
        return this;
    }

    public void setDailyQuizUserChallenge(MonthlyPoolState dailyQuizUserChallenge) {
        this.dailyQuizUserChallenge = dailyQuizUserChallenge;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DailyQuizUserChallengeResponse that = (DailyQuizUserChallengeResponse) o;

        // Two null challenges count as equal; otherwise equality defers to MonthlyPoolState.equals
        // on this object's value.
        return !(getDailyQuizUserChallenge() != null ? !getDailyQuizUserChallenge().equals(that.getDailyQuizUserChallenge()) : that.getDailyQuizUserChallenge() != null);
    }

    @Override
    public MonthlyPoolState getDailyQuizUserChallenge() {
        return dailyQuizUserChallenge;
    }

    @Override
    public int hashCode() {
        // Returns 0 when the challenge is null and otherwise delegates, which keeps the hash
        // consistent with equals.
        return getDailyQuizUserChallenge() != null ? getDailyQuizUserChallenge().hashCode() : 0;
    }

    @Override
    public String toString() {
        return "FetchDailyQuizUserChallengeResponse{" +
                "dailyQuizUserChallenge=" + dailyQuizUserChallenge +
                '}';
    }
}
