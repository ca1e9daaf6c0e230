/*
 * Pairs a challenge with a participation record behind the ChallengeEntry interface. Copying wraps
 * each non-null value in a new object, GraphPunctualChallenge for the challenge and
 * PunctualChallengeParticipationImpl for the participation, so a copy shares neither with its
 * source. Setters store references as given. equals and hashCode cover both fields in the same
 * order.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

public class UserPunctualChallenge implements ChallengeEntry {
    Reward challenge;
    Participation participation;

    /**
     * Holds one instance created at construction, either empty or deep-copied from a
     * ChallengeEntry.
     */
    public static class PunctualChallengeBuilder {
        private final UserPunctualChallenge instance;

        public PunctualChallengeBuilder() {
            this.instance = new UserPunctualChallenge();
        }

        public PunctualChallengeBuilder(ChallengeEntry source) {
            this.instance = new UserPunctualChallenge(source);
        }

    }

    public UserPunctualChallenge(ChallengeEntry source) {
        this();
        copyFrom(source);
    }

    public static PunctualChallengeBuilder builder() {
        return new PunctualChallengeBuilder();
    }

    /**
     * Casts and delegates; a non-ChallengeEntry argument throws ClassCastException.
     */
    public void copyFrom(Object source) {
        copyFrom((ChallengeEntry) source);
    }

    public Object newCopy() {
        return newCopyTyped();
    }

    public static PunctualChallengeBuilder builder(ChallengeEntry source) {
        return new PunctualChallengeBuilder(source);
    }

    /**
     * Both lines keep null as null, though the two ternaries are written in opposite forms, and
     * each getter is called twice when its value is non-null. A null source throws
     * NullPointerException.
     */
    public void copyFrom(ChallengeEntry source) {
        this.challenge = source.getChallenge() == null ? null : new GraphPunctualChallenge(source.getChallenge());
        this.participation = source.getParticipation() != null ? new PunctualChallengeParticipationImpl(source.getParticipation()) : null;
    }

    public UserPunctualChallenge newCopyTyped() {
        return new UserPunctualChallenge(this);
    }

    /**
     * Leaves both fields null until they are set or copied.
     */
    @SuppressFBWarnings("NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
    UserPunctualChallenge() {
    }

    public UserPunctualChallenge applyDefaults() {
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The getClass comparison rejects subclasses, so the cast below cannot fail.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ChallengeEntry that = (ChallengeEntry) obj;
        if (getChallenge() != null) {
            if (!getChallenge().equals(that.getChallenge())) {
                return false;
            }
        } else if (that.getChallenge() != null) {
            return false;
        }
        if (getParticipation() != null) {
            if (!getParticipation().equals(that.getParticipation())) {
                return false;
            }
        } else if (that.getParticipation() != null) {
            return false;
        }
        return true;
    }

    @Override
    public Reward getChallenge() {
        return this.challenge;
    }

    @Override
    public Participation getParticipation() {
        return this.participation;
    }

    @Override
    public int hashCode() {
        // Returns 31 times the challenge hash plus the participation hash, with null counting as
        // 0, matching the field order that equals checks.
        return (31 * (getChallenge() != null ? getChallenge().hashCode() : 0)) + (getParticipation() != null ? getParticipation().hashCode() : 0);
    }

    /**
     * Stores the given object without the wrapping that copyFrom applies.
     */
    public void setChallenge(Reward challenge) {
        this.challenge = challenge;
    }

    public void setParticipation(Participation participation) {
        this.participation = participation;
    }

    @Override
    public String toString() {
        return "GraphUserPunctualChallenge{challenge=" + challenge + ", participation=" + participation + "}";
    }
}
