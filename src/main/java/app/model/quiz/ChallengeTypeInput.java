/*
 * Wraps a ChallengeSize and is passed to ChallengeCardPresenter.bind to pick the card type. Two
 * inputs are equal exactly when their sizes are the same constant, or both null.
 */
package app.model.quiz;

import java.util.Objects;

public class ChallengeTypeInput {

    private final ChallengeSize type;

    public ChallengeTypeInput(ChallengeSize type) {
        this.type = type;
    }

    public ChallengeSize getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ChallengeTypeInput that = (ChallengeTypeInput) o;
        return type == that.type;
    }

    @Override
    public int hashCode() {
        return Objects.hash(type);
    }
}
