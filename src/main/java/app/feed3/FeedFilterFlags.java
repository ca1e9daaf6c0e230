/*
 * Concrete FeedFilter keeping its four values in mutable package-private fields, filled through
 * setters or the chaining FeedFilterFlagsBuilder. Equality and hash code cover all four values and
 * treat null as a value of its own. Because the fields can change after construction, a filter
 * used as a hash key must not be mutated while stored.
 */
package app.feed3;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import java.util.List;
import java.util.Objects;

public class FeedFilterFlags extends FeedFilter {
    Boolean isLoggedIn;
    Boolean hasTicketsForNextGame;
    List userFlags;
    List cohortExternalIdList;

    @NonNull
    public static FeedFilterFlagsBuilder builder() {
        return new FeedFilterFlagsBuilder();
    }

    @Override
    public List getCohortExternalIdList() {
        return this.cohortExternalIdList;
    }

    @Override
    public List getUserFlags() {
        return this.userFlags;
    }

    @Override
    public Boolean getHasTicketsForNextGame() {
        return this.hasTicketsForNextGame;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            FeedFilter that = (FeedFilter) o;
            if (!Objects.equals(this.getIsLoggedIn(), that.getIsLoggedIn())) {
                return false;
            } else if (!Objects.equals(this.getHasTicketsForNextGame(), that.getHasTicketsForNextGame())) {
                return false;
            } else if (!Objects.equals(this.getUserFlags(), that.getUserFlags())) {
                return false;
            } else {
                return Objects.equals(this.getCohortExternalIdList(), that.getCohortExternalIdList());
            }
        } else {
            return false;
        }
    }

    @Override
    public Boolean getIsLoggedIn() {
        return this.isLoggedIn;
    }

    @NonNull
    public FeedFilterFlags finish() {
        return this;
    }

    @Override
    public int hashCode() {
        // Combines the four values with multiplier 31 and uses 0 for null. For create(true,
        // false): 1231, then 31*1231+1237 = 39398, then 31*39398+1 = 1221339 for the empty user
        // flags, then 31*1221339+1 = 37861510.
        int result = this.getIsLoggedIn() != null ? this.getIsLoggedIn().hashCode() : 0;
        result = 31 * result + (this.getHasTicketsForNextGame() != null ? this.getHasTicketsForNextGame().hashCode() : 0);
        result = 31 * result + (this.getUserFlags() != null ? this.getUserFlags().hashCode() : 0);
        result = 31 * result + (this.getCohortExternalIdList() != null ? this.getCohortExternalIdList().hashCode() : 0);
        return result;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show up in this filter. The
     * other list setter does the same.
     */
    public void setCohortExternalIdList(final List cohortExternalIdList) {
        this.cohortExternalIdList = cohortExternalIdList;
    }

    public void setHasTicketsForNextGame(final Boolean hasTicketsForNextGame) {
        this.hasTicketsForNextGame = hasTicketsForNextGame;
    }

    public void setIsLoggedIn(final Boolean isLoggedIn) {
        this.isLoggedIn = isLoggedIn;
    }

    public void setUserFlags(final List userFlags) {
        this.userFlags = userFlags;
    }

    @Override
    public String toString() {
        // Reads the fields directly, not the getters, so overridden getters do not change this
        // text.
        return "FeedFilterFlags{isLoggedIn=" + this.isLoggedIn + ", hasTicketsForNextGame=" + this.hasTicketsForNextGame + ", userFlags=" + this.userFlags + ", cohortExternalIdList=" + this.cohortExternalIdList + "}";
    }

    public FeedFilterFlags() {
    }

    public static class FeedFilterFlagsBuilder {
        /**
         * One instance per builder, created up front: each build() returns this same object, so
         * setters called after build() change filters already handed out.
         */
        private final FeedFilterFlags flags = new FeedFilterFlags();

        @NonNull
        @CheckResult
        public FeedFilterFlags build() {
            return this.flags.finish();
        }

        public FeedFilterFlagsBuilder setCohortExternalIdList(final List cohortExternalIdList) {
            this.flags.setCohortExternalIdList(cohortExternalIdList);
            return this;
        }

        public FeedFilterFlagsBuilder setHasTicketsForNextGame(final Boolean hasTicketsForNextGame) {
            this.flags.setHasTicketsForNextGame(hasTicketsForNextGame);
            return this;
        }

        public FeedFilterFlagsBuilder setIsLoggedIn(final Boolean isLoggedIn) {
            this.flags.setIsLoggedIn(isLoggedIn);
            return this;
        }

        public FeedFilterFlagsBuilder setUserFlags(final List userFlags) {
            this.flags.setUserFlags(userFlags);
            return this;
        }

        public FeedFilterFlagsBuilder() {
        }
    }
}
