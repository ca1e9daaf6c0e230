/*
 * Holds thirteen on/off notification flags as nullable Boolean values behind the
 * NotificationSettings getters, adding setters, value equality, hashing, text output, copying and
 * a non-null check. Instances are normally made through the nested NotificationSettingsBuilder,
 * which owns a single mutable instance that starts empty or as a copy of another
 * NotificationSettings. The builder's with-methods set values on that instance, and build()
 * returns it via applyDefaults, which hands it back unchanged. copyFrom and newTypedCopy move all
 * thirteen values between objects, while validateNonnull is the only step that rejects flags left
 * null.
 */
package app.settings2;

import com.dralanor.scratch.model.SCRATCHModelNullFieldException;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.List;

import util.StringUtils;

public class NotificationSettings2 implements NotificationSettings {
    /**
     * Each flag is package-visible and boxed, so it holds true, false or null; null is kept by
     * copying and counts as equal to another null, and only validateNonnull treats it as an error.
     */
    Boolean contestAndPromotions;
    Boolean finalScore;
    Boolean fiveMinutesWarning;
    Boolean gameStart;
    Boolean goals;
    Boolean loyaltyProgram;
    Boolean news;
    Boolean notificationsAllowed;
    Boolean onTheFlyChallenge;
    Boolean periodStart;
    Boolean periodSummary;
    Boolean preGame;
    Boolean ticketSalesAndReleases;

    /**
     * Leaves every flag null; the copy constructor and the builder fill them afterwards, and the
     * annotation silences the FindBugs report about non-null fields not being set here.
     */
    @SuppressFBWarnings("NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
    NotificationSettings2() {
        // Make the default constructor package private
    }

    /**
     * Starts from the empty state and takes every flag from other through its getters; a null
     * other makes copyFrom throw NullPointerException.
     */
    public NotificationSettings2(NotificationSettings other) {
        this();

        copyFrom(other);
    }

    /**
     * Returns a builder over a fresh, all-null instance.
     */
    public static NotificationSettingsBuilder builder() {
        return new NotificationSettingsBuilder();
    }

    /**
     * Returns a builder whose instance begins as a copy of other's thirteen values.
     */
    public static NotificationSettingsBuilder builder(NotificationSettings other) {
        return new NotificationSettingsBuilder(other);
    }

    /**
     * Returns this same object with no value changed, so build() yields exactly what the builder's
     * with-methods set, nulls included.
     */
    public NotificationSettings2 applyDefaults() {
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // Demands the exact same runtime class, so a NotificationSettings2 never equals another
        // NotificationSettings implementation or a subclass, even with identical values.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        // The cast cannot fail because the class check above passed; each block then compares one
        // flag through its getter.
        NotificationSettings that = (NotificationSettings) o;

        {
            final Boolean thisValue= getContestAndPromotions();
            final Boolean thatValue= that.getContestAndPromotions();

            // Null-safe test: two nulls match, a null against a value does not, and two values
            // match via Boolean.equals; the first mismatch returns false.
            if (thisValue != null ? !thisValue.equals(thatValue) : thatValue != null) {
                return false;
            }
        }
        {
            final Boolean thisValue= getFinalScore();
            final Boolean thatValue= that.getFinalScore();

            if (thisValue != null ? !thisValue.equals(thatValue) : thatValue != null) {
                return false;
            }
        }
        {
            final Boolean thisValue= getFiveMinutesWarning();
            final Boolean thatValue= that.getFiveMinutesWarning();

            if (thisValue != null ? !thisValue.equals(thatValue) : thatValue != null) {
                return false;
            }
        }
        {
            final Boolean thisValue= getGameStart();
            final Boolean thatValue= that.getGameStart();

            if (thisValue != null ? !thisValue.equals(thatValue) : thatValue != null) {
                return false;
            }
        }
        {
            final Boolean thisValue= getGoals();
            final Boolean thatValue= that.getGoals();

            if (thisValue != null ? !thisValue.equals(thatValue) : thatValue != null) {
                return false;
            }
        }
        {
            final Boolean thisValue= getLoyaltyProgram();
            final Boolean thatValue= that.getLoyaltyProgram();

            if (thisValue != null ? !thisValue.equals(thatValue) : thatValue != null) {
                return false;
            }
        }
        {
            final Boolean thisValue= getOnTheFlyChallenge();
            final Boolean thatValue= that.getOnTheFlyChallenge();

            if (thisValue != null ? !thisValue.equals(thatValue) : thatValue != null) {
                return false;
            }
        }
        {
            final Boolean thisValue= getNews();
            final Boolean thatValue= that.getNews();

            if (thisValue != null ? !thisValue.equals(thatValue) : thatValue != null) {
                return false;
            }
        }
        {
            final Boolean thisValue= getNotificationsAllowed();
            final Boolean thatValue= that.getNotificationsAllowed();

            if (thisValue != null ? !thisValue.equals(thatValue) : thatValue != null) {
                return false;
            }
        }
        {
            final Boolean thisValue= getPeriodStart();
            final Boolean thatValue= that.getPeriodStart();

            if (thisValue != null ? !thisValue.equals(thatValue) : thatValue != null) {
                return false;
            }
        }
        {
            final Boolean thisValue= getPeriodSummary();
            final Boolean thatValue= that.getPeriodSummary();

            if (thisValue != null ? !thisValue.equals(thatValue) : thatValue != null) {
                return false;
            }
        }
        {
            final Boolean thisValue= getPreGame();
            final Boolean thatValue= that.getPreGame();

            if (thisValue != null ? !thisValue.equals(thatValue) : thatValue != null) {
                return false;
            }
        }
        {
            final Boolean thisValue= getTicketSalesAndReleases();
            final Boolean thatValue= that.getTicketSalesAndReleases();

            if (thisValue != null ? !thisValue.equals(thatValue) : thatValue != null) {
                return false;
            }
        }

        // Reached only when all thirteen flags matched.
        return true;
    }

    @Override
    public Boolean getContestAndPromotions() {
        return contestAndPromotions;
    }

    @Override
    public Boolean getFinalScore() {
        return finalScore;
    }

    @Override
    public Boolean getFiveMinutesWarning() {
        return fiveMinutesWarning;
    }

    @Override
    public Boolean getGameStart() {
        return gameStart;
    }

    @Override
    public Boolean getGoals() {
        return goals;
    }

    @Override
    public Boolean getLoyaltyProgram() {
        return loyaltyProgram;
    }

    @Override
    public Boolean getNews() {
        return news;
    }

    @Override
    public Boolean getNotificationsAllowed() {
        return notificationsAllowed;
    }

    @Override
    public Boolean getOnTheFlyChallenge() {
        return onTheFlyChallenge;
    }

    @Override
    public Boolean getPeriodStart() {
        return periodStart;
    }

    @Override
    public Boolean getPeriodSummary() {
        return periodSummary;
    }

    @Override
    public Boolean getPreGame() {
        return preGame;
    }

    @Override
    public Boolean getTicketSalesAndReleases() {
        return ticketSalesAndReleases;
    }

    /**
     * Combines the flags in the same order that equals checks them, so equal objects give equal
     * hashes; a null flag adds 0.
     */
    @Override
    public int hashCode() {
        int result= getContestAndPromotions() != null ? getContestAndPromotions().hashCode(): 0;

        // Each step multiplies the running value by 31 and adds the next hash, with int overflow
        // wrapping. Example: contestAndPromotions true gives 1231, and a null finalScore then
        // makes 31 * 1231 + 0 = 38161.
        result= 31 * result + (getFinalScore() != null ? getFinalScore().hashCode(): 0);
        result= 31 * result + (getFiveMinutesWarning() != null ? getFiveMinutesWarning().hashCode(): 0);
        result= 31 * result + (getGameStart() != null ? getGameStart().hashCode(): 0);
        result= 31 * result + (getGoals() != null ? getGoals().hashCode(): 0);
        result= 31 * result + (getLoyaltyProgram() != null ? getLoyaltyProgram().hashCode(): 0);
        result= 31 * result + (getOnTheFlyChallenge() != null ? getOnTheFlyChallenge().hashCode(): 0);
        result= 31 * result + (getNews() != null ? getNews().hashCode(): 0);
        result= 31 * result + (getNotificationsAllowed() != null ? getNotificationsAllowed().hashCode() : 0);
        result= 31 * result + (getPeriodStart() != null ? getPeriodStart().hashCode(): 0);
        result= 31 * result + (getPeriodSummary() != null ? getPeriodSummary().hashCode(): 0);
        result= 31 * result + (getPreGame() != null ? getPreGame().hashCode(): 0);
        result= 31 * result + (getTicketSalesAndReleases() != null ? getTicketSalesAndReleases().hashCode(): 0);

        return result;
    }

    /**
     * Like the other setters, stores the value as given, null included, with no check; these are
     * what the builder's with-methods call.
     */
    public void setContestAndPromotions(Boolean contestAndPromotions) {
        this.contestAndPromotions= contestAndPromotions;
    }

    public void setFinalScore(Boolean finalScore) {
        this.finalScore= finalScore;
    }

    public void setFiveMinutesWarning(Boolean fiveMinutesWarning) {
        this.fiveMinutesWarning= fiveMinutesWarning;
    }

    public void setGameStart(Boolean gameStart) {
        this.gameStart= gameStart;
    }

    public void setGoals(Boolean goals) {
        this.goals= goals;
    }

    public void setLoyaltyProgram(Boolean loyaltyProgram) {
        this.loyaltyProgram= loyaltyProgram;
    }

    public void setNews(Boolean news) {
        this.news= news;
    }

    public void setNotificationsAllowed(Boolean notificationsAllowed) {
        this.notificationsAllowed= notificationsAllowed;
    }

    public void setOnTheFlyChallenge(Boolean onTheFlyChallenge) {
        this.onTheFlyChallenge= onTheFlyChallenge;
    }

    public void setPeriodStart(Boolean periodStart) {
        this.periodStart= periodStart;
    }

    public void setPeriodSummary(Boolean periodSummary) {
        this.periodSummary= periodSummary;
    }

    public void setPreGame(Boolean preGame) {
        this.preGame= preGame;
    }

    public void setTicketSalesAndReleases(Boolean ticketSalesAndReleases) {
        this.ticketSalesAndReleases= ticketSalesAndReleases;
    }

    /**
     * Reads the fields directly rather than through getters and labels the output
     * NotificationSettings, not the class name; a null flag prints as null, e.g.
     * NotificationSettings{contestAndPromotions=true, finalScore=null, ...}.
     */
    @Override
    public String toString() {
        final StringBuilder sb= new StringBuilder("NotificationSettings{");

        sb.append("contestAndPromotions=").append(contestAndPromotions);
        sb.append(", finalScore=").append(finalScore);
        sb.append(", fiveMinutesWarning=").append(fiveMinutesWarning);
        sb.append(", gameStart=").append(gameStart);
        sb.append(", goals=").append(goals);
        sb.append(", loyaltyProgram=").append(loyaltyProgram);
        sb.append(", onTheFlyChallenge=").append(onTheFlyChallenge);
        sb.append(", news=").append(news);
        sb.append(", notificationsAllowed=").append(notificationsAllowed);
        sb.append(", periodStart=").append(periodStart);
        sb.append(", periodSummary=").append(periodSummary);
        sb.append(", preGame=").append(preGame);
        sb.append(", ticketSalesAndReleases=").append(ticketSalesAndReleases);
        sb.append('}');

        return sb.toString();
    }

    /**
     * Casts before delegating, so an argument that is not a NotificationSettings throws
     * ClassCastException.
     */
    public void copyFrom(Object other) {
        copyFrom((NotificationSettings) other);
    }

    /**
     * Overwrites all thirteen flags from other's getters, nulls included, so no earlier value
     * survives; Boolean values are immutable, so sharing them leaves the two objects independent.
     */
    public void copyFrom(NotificationSettings other) {
        contestAndPromotions= other.getContestAndPromotions();
        finalScore= other.getFinalScore();
        fiveMinutesWarning= other.getFiveMinutesWarning();
        gameStart= other.getGameStart();
        goals= other.getGoals();
        loyaltyProgram= other.getLoyaltyProgram();
        onTheFlyChallenge= other.getOnTheFlyChallenge();
        news= other.getNews();
        notificationsAllowed= other.getNotificationsAllowed();
        periodStart= other.getPeriodStart();
        periodSummary= other.getPeriodSummary();
        preGame= other.getPreGame();
        ticketSalesAndReleases= other.getTicketSalesAndReleases();
    }

    /**
     * Untyped form of newTypedCopy, returning the same new object as Object.
     */
    public Object newCopy() {
        return newTypedCopy();
    }

    /**
     * Builds a separate instance through the copy constructor; later setter calls on either object
     * do not affect the other.
     */
    public NotificationSettings2 newTypedCopy() {
        return new NotificationSettings2(this);
    }

    /**
     * Collects the name of every null flag, in a fixed order, before deciding, so one exception
     * reports all of them rather than only the first.
     */
    public NotificationSettings validateNonnull() {
        List<String> nullFields= new ArrayList<String>();

        if (getContestAndPromotions() == null) {
            nullFields.add("contestAndPromotions");
        }

        if (getFinalScore() == null) {
            nullFields.add("finalScore");
        }

        if (getFiveMinutesWarning() == null) {
            nullFields.add("fiveMinutesWarning");
        }

        if (getGameStart() == null) {
            nullFields.add("gameStart");
        }

        if (getGoals() == null) {
            nullFields.add("goals");
        }

        if (getLoyaltyProgram() == null) {
            nullFields.add("loyaltyProgram");
        }

        if (getOnTheFlyChallenge() == null) {
            nullFields.add("onTheFlyChallenge");
        }

        if (getNews() == null) {
            nullFields.add("news");
        }

        if (getNotificationsAllowed() == null) {
            nullFields.add("notificationsAllowed");
        }

        if (getPeriodStart() == null) {
            nullFields.add("periodStart");
        }

        if (getPeriodSummary() == null) {
            nullFields.add("periodSummary");
        }

        if (getPreGame() == null) {
            nullFields.add("preGame");
        }

        if (getTicketSalesAndReleases() == null) {
            nullFields.add("ticketSalesAndReleases");
        }

        // Throws SCRATCHModelNullFieldException whose message lists the collected names joined
        // with a comma separator; e.g. with only goals and news null, the names passed are goals
        // then news.
        if (!nullFields.isEmpty()) {
            throw new SCRATCHModelNullFieldException(("Null nonnull fields: " + StringUtils.join(nullFields, ", ")));
        }

        // Returns this unchanged when no flag is null, so the call can be chained after build().
        return this;
    }

    /**
     * Fluent builder wrapping one NotificationSettings2; each with-method sets one flag on it and
     * returns the builder itself for chaining.
     */
    public static class NotificationSettingsBuilder {
        /**
         * This instance is the one build() returns, so with-calls made on the builder after
         * build() still change that returned object.
         */
        private final NotificationSettings2 settings;

        /**
         * Copies other at construction, so later changes to other are not seen by this builder.
         */
        public NotificationSettingsBuilder(NotificationSettings other) {
            settings = new NotificationSettings2(other);
        }

        /**
         * Starts with every flag null; any flag not set through a with-method stays null after
         * build().
         */
        public NotificationSettingsBuilder() {
            settings= new NotificationSettings2();
        }

        /**
         * Passes the value, null included, straight to the setter; calling a with-method twice
         * keeps the last value.
         */
        public NotificationSettingsBuilder withContestAndPromotions(Boolean contestAndPromotions) {
            settings.setContestAndPromotions(contestAndPromotions);

            return this;
        }

        public NotificationSettingsBuilder withFinalScore(Boolean finalScore) {
            settings.setFinalScore(finalScore);

            return this;
        }

        public NotificationSettingsBuilder withFiveMinutesWarning(Boolean fiveMinutesWarning) {
            settings.setFiveMinutesWarning(fiveMinutesWarning);

            return this;
        }

        public NotificationSettingsBuilder withGameStart(Boolean gameStart) {
            settings.setGameStart(gameStart);

            return this;
        }

        public NotificationSettingsBuilder withGoals(Boolean goals) {
            settings.setGoals(goals);

            return this;
        }

        public NotificationSettingsBuilder withLoyaltyProgram(Boolean loyaltyProgram) {
            settings.setLoyaltyProgram(loyaltyProgram);

            return this;
        }

        public NotificationSettingsBuilder withNews(Boolean news) {
            settings.setNews(news);

            return this;
        }

        /**
         * Sets the notificationsAllowed flag alone; no other flag is changed or checked against
         * it.
         */
        public NotificationSettingsBuilder withNotificationsAllowed(Boolean notificationsAllowed) {
            settings.setNotificationsAllowed(notificationsAllowed);

            return this;
        }

        public NotificationSettingsBuilder withOnTheFlyChallenge(Boolean onTheFlyChallenge) {
            settings.setOnTheFlyChallenge(onTheFlyChallenge);

            return this;
        }

        public NotificationSettingsBuilder withPeriodStart(Boolean periodStart) {
            settings.setPeriodStart(periodStart);

            return this;
        }

        public NotificationSettingsBuilder withPeriodSummary(Boolean periodSummary) {
            settings.setPeriodSummary(periodSummary);

            return this;
        }

        public NotificationSettingsBuilder withPreGame(Boolean preGame) {
            settings.setPreGame(preGame);

            return this;
        }

        public NotificationSettingsBuilder withTicketSalesAndReleases(Boolean ticketSalesAndReleases) {
            settings.setTicketSalesAndReleases(ticketSalesAndReleases);

            return this;
        }

        /**
         * Returns the wrapped instance after applyDefaults, without copying and without
         * validateNonnull, so callers needing all flags set must call validateNonnull themselves.
         */
        public NotificationSettings2 build() {
            return settings.applyDefaults();
        }
    }
}
