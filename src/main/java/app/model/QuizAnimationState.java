/*
 * Mutable value holder for an animation's playback state and elapsed milliseconds, compared by
 * value. The builder wraps one instance whose setters it calls directly, and build returns that
 * same instance, so builder calls made after build still change an object already handed out.
 */
package app.model;

import app.deeplink2.PlaybackState;

public class QuizAnimationState implements AnimationStateHolder {
    /**
     * Package-private, so other app.model code can write these fields without the setters.
     */
    PlaybackState state;
    long elapsedTimeInMs;

    public static class QuizAnimationStateBuilder {
        private final QuizAnimationState animation = new QuizAnimationState();
        public QuizAnimationStateBuilder() {
        }

        public QuizAnimationStateBuilder setState(PlaybackState state) {
            animation.setState(state);
            return this;
        }

        public QuizAnimationState build() {
            return animation.build();
        }

        public QuizAnimationStateBuilder setElapsedTimeInMs(long elapsedTimeInMs) {
            animation.setElapsedTimeInMs(elapsedTimeInMs);
            return this;
        }
    }

    public static QuizAnimationStateBuilder builder() {
        return new QuizAnimationStateBuilder();
    }

    QuizAnimationState() {
    }

    @Override
    public PlaybackState getState() {
        return state;
    }

    @Override
    public long getElapsedTimeInMs() {
        return elapsedTimeInMs;
    }

    public QuizAnimationState build() {
        return this;
    }

    public void setState(final PlaybackState state) {
        this.state = state;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // getClass rather than instanceof, so only exact QuizAnimationState instances compare
        // equal and the cast below always succeeds.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final AnimationStateHolder that = (AnimationStateHolder) o;

        if (getState() != null ? !getState().equals(that.getState()) : that.getState() != null) {
            return false;
        }
        return getElapsedTimeInMs() == that.getElapsedTimeInMs();
    }

    public void setElapsedTimeInMs(final long elapsedTimeInMs) {
        this.elapsedTimeInMs = elapsedTimeInMs;
    }

    @Override
    public int hashCode() {
        int result = getState() != null ? getState().hashCode() : 0;
        // Folds the 64-bit time into an int by XORing its high and low halves; for example a null
        // state and 5 ms give 31 * 0 + 5 = 5.
        result = 31 * result + (int) (getElapsedTimeInMs() ^ (getElapsedTimeInMs() >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "QuestionQuizAnimationState{" +
                "animationState=" + state +
                ", elapsedTimeInMs=" + elapsedTimeInMs +
                '}';
    }


}
