/*
 * Holds a labeled answer to a challenge question: a player, an id, a none flag and a label, each
 * of which may be null. Instances come from the package-private constructor, the copy constructor
 * or a Builder. The copy constructor runs copyFrom, which rebuilds the player as a new GamePlayer
 * and copies the other three values. equals and hashCode read the same four getters, so two
 * answers built from the same values compare equal and hash alike.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

public class ChallengeQuestionAnswer implements LabeledGamePlayer {
    GraphPlayer gamePlayer;
    String id;
    Boolean isNone;
    String label;

    /**
     * Starts from the empty state, then takes every value from the source. A null source fails
     * with a NullPointerException inside copyFrom.
     */
    public ChallengeQuestionAnswer(final LabeledGamePlayer copy) {
        this();
        copyFrom(copy);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Accepts any object but casts it, so an argument that is not a LabeledGamePlayer throws a
     * ClassCastException before any field changes.
     */
    public void copyFrom(final Object other) {
        copyFrom((LabeledGamePlayer) other);
    }

    public Object newCopy() {
        return copy();
    }

    public static Builder builder(final LabeledGamePlayer copy) {
        return new Builder(copy);
    }

    public void copyFrom(final LabeledGamePlayer copy) {
        // The player is wrapped in a new GamePlayer, so this answer does not hold the source's
        // player object. A null player stays null instead of being wrapped.
        this.gamePlayer = (copy.getGamePlayer() == null) ? null : new GamePlayer(copy
                .getGamePlayer());
        this.id = copy.getId();
        this.isNone = copy.getIsNone();
        this.label = copy.getLabel();
    }

    public ChallengeQuestionAnswer copy() {
        return new ChallengeQuestionAnswer(this);
    }

    @SuppressFBWarnings("NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
    ChallengeQuestionAnswer() {
    }

    public ChallengeQuestionAnswer applyDefaults() {
        return this;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing runtime classes means a subclass, or another LabeledGamePlayer implementation,
        // is never equal to this one, even with identical values.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LabeledGamePlayer instance = (LabeledGamePlayer) obj;
        if (this.getGamePlayer() != null ? !this.getGamePlayer().equals(instance.getGamePlayer())
                : instance.getGamePlayer() != null) {
            return false;
        }
        if (this.getId() != null ? !this.getId().equals(instance.getId()) : instance.getId() != null) {
            return false;
        }
        if (this.getIsNone() != null ? !this.getIsNone().equals(instance.getIsNone()) : instance
                .getIsNone() != null) {
            return false;
        }
        if (this.getLabel() != null ? !this.getLabel().equals(instance.getLabel()) : instance
                .getLabel() != null) {
            return false;
        }
        return true;
    }

    @Override
    public GraphPlayer getGamePlayer() {
        return gamePlayer;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public Boolean getIsNone() {
        return isNone;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public int hashCode() {
        // Folds the four hashes in field order with factor 31, counting a null as 0. With only id
        // "a" set: (0*31 + 97)*31 + 0 = 3007, then 3007*31 + 0 = 93217.
        return (((this.getGamePlayer() != null ? this.getGamePlayer().hashCode() : 0) * 31 + (this
                .getId() != null ? this.getId().hashCode() : 0)) * 31 + (this.getIsNone() != null ? this
                .getIsNone().hashCode() : 0))
                * 31 + (this.getLabel() != null ? this.getLabel().hashCode() : 0);
    }

    /**
     * Stores the given player as it is, unlike copyFrom, which wraps the player in a new
     * GamePlayer.
     */
    public void setGamePlayer(final GraphPlayer gamePlayer) {
        this.gamePlayer = gamePlayer;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public void setIsNone(final Boolean isNone) {
        this.isNone = isNone;
    }

    public void setLabel(final String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return new StringBuilder("GraphPredictionChallengeQuestionAnswer{gamePlayer=").append(
                gamePlayer).append(", id=").append(id).append(", isNone=").append(isNone).append(
                ", label=").append(label).append("}").toString();
    }

    public static class Builder {
        private final ChallengeQuestionAnswer target;

        public Builder() {
            target = new ChallengeQuestionAnswer();
        }

        public Builder(final LabeledGamePlayer copy) {
            target = new ChallengeQuestionAnswer(copy);
        }
    }
}
