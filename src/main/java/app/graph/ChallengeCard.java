/*
 * Mutable holder for one QuizPrompt challenge, implementing ChallengeSource. Every copy goes
 * through copyFrom, which rebuilds the challenge via ChallengeCopy, so newCopy, the copying
 * constructor and the builder produce cards that do not share the prompt object. equals and
 * hashCode depend only on the challenge, and equality also requires the exact same runtime class.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

public class ChallengeCard implements ChallengeSource {
    public ChallengeCard(ChallengeSource from) {
        this();
        copyFrom(from);
    }
    /**
     * The challenge is rebuilt through ChallengeCopy's copy constructor rather than
     * shared, and a null challenge stays null. from must not be null.
     */
    public void copyFrom(ChallengeSource from) {
        challenge = (from.getChallenge() == null ? null : new ChallengeCopy(from.getChallenge()));
    }
    public ChallengeCard newCopy() {
        return new ChallengeCard(this);
    }
/**
 * Package-private no-arg constructor leaves challenge null; the copying constructor calls it first
 * and then fills the field from the source.
 */
@SuppressFBWarnings(value={"NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR"})
    ChallengeCard() {
    }
    /**
     * Holds one card created at construction time, either empty or copied from a source.
     */
    public static class ChallengeCardBuilder {
        private final ChallengeCard instance;
        public ChallengeCardBuilder() {
            instance = new ChallengeCard();
        }
        public ChallengeCardBuilder(ChallengeSource source) {
            instance = new ChallengeCard(source);
        }
    }
    public static ChallengeCardBuilder builder(ChallengeSource source) {
        return new ChallengeCardBuilder(source);
    }
    public static ChallengeCardBuilder builder() {
        return new ChallengeCardBuilder();
    }
    QuizPrompt challenge;
    /**
     * There are no defaults to fill in, so this returns the same instance for chaining.
     */
    public ChallengeCard applyDefaults() {
        return this;
    }
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;
        ChallengeSource that = (ChallengeSource)other;
        // Null-safe comparison: two null challenges count as equal, otherwise the prompt's own
        // equals decides.
        if (getChallenge() != null ? !getChallenge().equals(that.getChallenge()) : that.getChallenge() != null) {
            return false;
        }
        return true;
    }
    public QuizPrompt getChallenge() {
        return challenge;
    }
    @Override
    public int hashCode() {
        // Agrees with equals: a null challenge hashes to 0, otherwise the prompt's own hash is
        // used.
        return getChallenge() != null ? getChallenge().hashCode() : 0;
    }
    public void setChallenge(QuizPrompt challenge) {
        this.challenge = challenge;
    }
    @Override
    public String toString() {
        // The prefix is a fixed literal, independent of the class name.
        final StringBuilder sb = new StringBuilder("GraphGameEventPredictionChallengeCard{");
        sb.append("challenge=");
        sb.append(challenge);
        sb.append('}');
        return sb.toString();
    }
}
