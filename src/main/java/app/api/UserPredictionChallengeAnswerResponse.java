/*
 * Mutable holder for one LabeledGamePlayer answer, exposed as HasUserPredictionChallengeAnswer. It
 * can be filled either through its own setter or through the nested Builder, which wraps a single
 * instance and returns that instance from build.
 */
package app.api;

import app.graph.LabeledGamePlayer;

public class UserPredictionChallengeAnswerResponse implements HasUserPredictionChallengeAnswer {
    LabeledGamePlayer userPredictionChallengeAnswer;

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public LabeledGamePlayer getUserPredictionChallengeAnswer() {
        return userPredictionChallengeAnswer;
    }

    /**
     * Returns this, so the instance stays mutable after it is built.
     */
    public UserPredictionChallengeAnswerResponse build() {
        return this;
    }

    public void setUserPredictionChallengeAnswer(LabeledGamePlayer userPredictionChallengeAnswer) {
        this.userPredictionChallengeAnswer = userPredictionChallengeAnswer;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UserPredictionChallengeAnswerResponse that = (UserPredictionChallengeAnswerResponse) o;

        // Equal when both answers are null; otherwise LabeledGamePlayer.equals decides, and
        // hashCode returns 0 for null to match.
        return !(getUserPredictionChallengeAnswer() != null ? !getUserPredictionChallengeAnswer().equals(that.getUserPredictionChallengeAnswer()) : that.getUserPredictionChallengeAnswer() != null);
    }

    @Override
    public int hashCode() {
        return getUserPredictionChallengeAnswer() != null ? getUserPredictionChallengeAnswer().hashCode() : 0;
    }

    @Override
    public String toString() {
        return "FetchUserPredictionChallengeAnswerResponse{" +
                "userPredictionChallengeAnswer=" + userPredictionChallengeAnswer +
                '}';
    }

    /**
     * Chainable wrapper around one response that is created along with the builder; each setter
     * writes straight into that response.
     */
    public static class Builder {
        private final UserPredictionChallengeAnswerResponse response = new UserPredictionChallengeAnswerResponse();

        /**
         * Returns the same wrapped instance on every call, so setter calls made after build also
         * change responses already returned.
         */
        public UserPredictionChallengeAnswerResponse build() {
            return response.build();
        }

        public Builder setUserPredictionChallengeAnswer(LabeledGamePlayer userPredictionChallengeAnswer) {
            response.setUserPredictionChallengeAnswer(userPredictionChallengeAnswer);
            return this;
        }
    }
}
