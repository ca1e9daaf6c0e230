/*
 * Holds a loyalty challenge: base and streak point amounts, a participation cap, a date, an id and
 * a reward type, each of which may be null. The Date is kept private to each instance: setDate
 * stores a copy and getDate hands out a copy, so callers cannot change the stored time through a
 * reference they hold. Copies are made by the copy constructor, which runs copyFrom over the
 * LoyaltyChallenge getters. equals and hashCode read the same six getters, so equal values give
 * equal hashes.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Date;

public class EvneRexChallenge implements LoyaltyChallenge {
    Integer baseLoyaltyPoints;
    Date date;
    String id;
    Integer maxParticipations;
    Integer streakLoyaltyPoints;
    RewardType type;

    /**
     * Leaves every field null first, then takes the source's values. A null source fails with a
     * NullPointerException inside copyFrom.
     */
    public EvneRexChallenge(final LoyaltyChallenge copy) {
        this();
        copyFrom(copy);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Accepts any object but casts it, so an argument that is not a LoyaltyChallenge throws a
     * ClassCastException before any field changes.
     */
    public void copyFrom(final Object other) {
        copyFrom((LoyaltyChallenge) other);
    }

    public Object newCopy() {
        return copy();
    }

    public static Builder builder(final LoyaltyChallenge copy) {
        return new Builder(copy);
    }

    /**
     * The date is assigned as the source's getDate returns it, without going through setDate. When
     * the source is another EvneRexChallenge, that is already a fresh Date.
     */
    public void copyFrom(final LoyaltyChallenge copy) {
        // Apart from the date, the values are assigned exactly as the source's getters return
        // them; none is validated or rebuilt.
        this.baseLoyaltyPoints = copy.getBaseLoyaltyPoints();
        this.date = copy.getDate();
        this.id = copy.getId();
        this.maxParticipations = copy.getMaxParticipations();
        this.streakLoyaltyPoints = copy.getStreakLoyaltyPoints();
        this.type = copy.getType();
    }

    public EvneRexChallenge copy() {
        return new EvneRexChallenge(this);
    }

    @SuppressFBWarnings("NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
    EvneRexChallenge() {
    }

    public EvneRexChallenge applyDefaults() {
        return this;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing getClass results means a subclass, or a different LoyaltyChallenge
        // implementation, never counts as equal, even when it has the same values.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LoyaltyChallenge instance = (LoyaltyChallenge) obj;
        if (this.getBaseLoyaltyPoints() != null ? !this.getBaseLoyaltyPoints().equals(instance.getBaseLoyaltyPoints())
                : instance.getBaseLoyaltyPoints() != null) {
            return false;
        }
        // Both sides go through getDate, so each comparison builds fresh copies. Date.equals then
        // compares the millisecond times.
        if (this.getDate() != null ? !this.getDate().equals(instance.getDate()) : instance.getDate() != null) {
            return false;
        }
        if (this.getId() != null ? !this.getId().equals(instance.getId()) : instance.getId() != null) {
            return false;
        }
        if (this.getMaxParticipations() != null ? !this.getMaxParticipations().equals(instance.getMaxParticipations())
                : instance.getMaxParticipations() != null) {
            return false;
        }
        if (this.getStreakLoyaltyPoints() != null ? !this.getStreakLoyaltyPoints().equals(
                instance.getStreakLoyaltyPoints()) : instance.getStreakLoyaltyPoints() != null) {
            return false;
        }
        if (this.getType() != null ? !this.getType().equals(instance.getType()) : instance.getType() != null) {
            return false;
        }
        return true;
    }

    @Override
    public Integer getBaseLoyaltyPoints() {
        return baseLoyaltyPoints;
    }

    @Override
    public Date getDate() {
        // Returns a new Date on each call, so changing the returned object leaves the stored time
        // untouched. A null date stays null.
        return ((date) == null ? null : new Date(date.getTime()));
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public Integer getMaxParticipations() {
        return maxParticipations;
    }

    @Override
    public Integer getStreakLoyaltyPoints() {
        return streakLoyaltyPoints;
    }

    @Override
    public RewardType getType() {
        return type;
    }

    @Override
    public int hashCode() {
        // Combines the six hashes in field order with factor 31, counting a null as 0. With only
        // baseLoyaltyPoints 2 set, the first hash is multiplied by 31 five times: 2 * 28629151 =
        // 57258302.
        return ((((((this.getBaseLoyaltyPoints() != null ? this.getBaseLoyaltyPoints().hashCode()
                : 0) * 31 + (this.getDate() != null ? this.getDate().hashCode() : 0)) * 31 + (this
                .getId() != null ? this.getId().hashCode() : 0)) * 31 + (this
                .getMaxParticipations() != null ? this.getMaxParticipations().hashCode() : 0)) * 31 + (this
                .getStreakLoyaltyPoints() != null ? this.getStreakLoyaltyPoints().hashCode() : 0))
                * 31 + (this.getType() != null ? this.getType().hashCode() : 0));
    }

    /**
     * Stores the value as given. No range is checked, so null or negative amounts are accepted.
     */
    public void setBaseLoyaltyPoints(final Integer baseLoyaltyPoints) {
        this.baseLoyaltyPoints = baseLoyaltyPoints;
    }

    public void setDate(final Date date) {
        // Copies the caller's Date, so later changes to the caller's object do not reach this
        // instance.
        this.date = ((date) == null ? null : new Date(date.getTime()));
    }

    public void setId(final String id) {
        this.id = id;
    }

    public void setMaxParticipations(final Integer maxParticipations) {
        this.maxParticipations = maxParticipations;
    }

    public void setStreakLoyaltyPoints(final Integer streakLoyaltyPoints) {
        this.streakLoyaltyPoints = streakLoyaltyPoints;
    }

    public void setType(final RewardType type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Reads the fields directly rather than through the getters, so the stored Date is printed
        // without being copied.
        Integer baseLoyaltyPoints = this.baseLoyaltyPoints;
        Date date = this.date;
        String id = this.id;
        Integer maxParticipations = this.maxParticipations;
        Integer streakLoyaltyPoints = this.streakLoyaltyPoints;
        RewardType type = this.type;
        return new StringBuilder("GraphEvneRexChallenge{baseLoyaltyPoints=").append(baseLoyaltyPoints)
                .append(", date=").append(date).append(", id=").append(id).append(", maxParticipations=")
                .append(maxParticipations).append(", streakLoyaltyPoints=").append(streakLoyaltyPoints)
                .append(", type=").append(type).append("}").toString();
    }

    public static class Builder {
        private final EvneRexChallenge target;

        public Builder() {
            target = new EvneRexChallenge();
        }

        public Builder(final LoyaltyChallenge copy) {
            target = new EvneRexChallenge(copy);
        }
    }
}
