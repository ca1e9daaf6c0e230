/*
 * Mutable holder for app configuration: app review cohorts, one bell center cohort, the current
 * season range, button block messages and a tickets FAQ URL, implementing AppConfig. copyFrom,
 * reached from the copy constructor, newCopy and builder(source), rebuilds every object-valued
 * field as a new instance (Cohort2, SeasonImpl, GraphSettingsMessage) and builds new lists through
 * copyCohorts and copyMessages, so editing a copy does not reach the source. Setters and getters,
 * by contrast, hand over the stored references directly. equals and hashCode both cover all five
 * fields in the same order.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.List;

public class GraphSettings implements AppConfig {
    List<Cohort> appReviewCohorts;
    Cohort bellCenterCohort;
    SeasonRange currentSeason;
    List<ButtonBlock> messages;
    String ticketsFaqUrl;

    /**
     * source must be non-null; copyFrom dereferences it immediately.
     */
    public GraphSettings(AppConfig source) {
        this();
        copyFrom(source);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static Builder builder(AppConfig source) {
        return new Builder(source);
    }

    public void copyFrom(AppConfig source) {
        appReviewCohorts = copyCohorts(source.getAppReviewCohorts());
        // Both single objects are copied only when present, so a null cohort or season stays null
        // rather than becoming an empty instance.
        bellCenterCohort = source.getBellCenterCohort() == null ? null : new Cohort2(source.getBellCenterCohort());
        currentSeason = source.getCurrentSeason() != null ? new SeasonImpl(source.getCurrentSeason()) : null;
        messages = copyMessages(source.getMessages());
        // The URL string is shared, not copied, which is enough because String is immutable.
        ticketsFaqUrl = source.getTicketsFaqUrl();
    }

    public GraphSettings newCopy() {
        return new GraphSettings(this);
    }

    @SuppressFBWarnings("NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
    GraphSettings() {}

    // Deep copy of each entry; null entries stay null.
    private List<Cohort> copyCohorts(List<Cohort> list) {
        if (list == null) {
            return null;
        }
        // A fresh ArrayList of the same size and order: [a, null, b] becomes [Cohort2(a), null,
        // Cohort2(b)], and an empty list becomes a distinct empty list.
        List<Cohort> copy = new ArrayList<>();
        for (Cohort item : list) {
            copy.add(item == null ? null : new Cohort2(item));
        }
        return copy;
    }

    // Deep copy of each entry; null entries stay null.
    private List<ButtonBlock> copyMessages(List<ButtonBlock> list) {
        if (list == null) {
            return null;
        }
        // Each entry, whatever ButtonBlock type it was, comes back as a GraphSettingsMessage built
        // from it.
        List<ButtonBlock> copy = new ArrayList<>();
        for (ButtonBlock item : list) {
            copy.add(item == null ? null : new GraphSettingsMessage(item));
        }
        return copy;
    }

    public GraphSettings applyDefaults() {
        return this;
    }

    @Override
    public boolean equals(Object otherObject) {
        if (this == otherObject) return true;
        // An exact class match is required, so a subclass of GraphSettings never equals a plain
        // one, even with identical fields.
        if (otherObject == null || getClass() != otherObject.getClass()) return false;

        AppConfig that = (AppConfig) otherObject;

        // List fields compare element by element via List.equals, so order and null entries
        // matter.
        if (getAppReviewCohorts() != null ? !getAppReviewCohorts().equals(that.getAppReviewCohorts()) : that.getAppReviewCohorts() != null)
            return false;
        if (getBellCenterCohort() != null ? !getBellCenterCohort().equals(that.getBellCenterCohort()) : that.getBellCenterCohort() != null)
            return false;
        if (getCurrentSeason() != null ? !getCurrentSeason().equals(that.getCurrentSeason()) : that.getCurrentSeason() != null)
            return false;
        if (getMessages() != null ? !getMessages().equals(that.getMessages()) : that.getMessages() != null)
            return false;
        if (getTicketsFaqUrl() != null ? !getTicketsFaqUrl().equals(that.getTicketsFaqUrl()) : that.getTicketsFaqUrl() != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Folds the five hashes left to right with factor 31, with null counting as 0, matching
        // the fields equals checks so equal settings hash alike.
        int result = (getAppReviewCohorts() != null ? getAppReviewCohorts().hashCode() : 0);
        result = 31 * result + (getBellCenterCohort() != null ? getBellCenterCohort().hashCode() : 0);
        result = 31 * result + (getCurrentSeason() != null ? getCurrentSeason().hashCode() : 0);
        result = 31 * result + (getMessages() != null ? getMessages().hashCode() : 0);
        result = 31 * result + (getTicketsFaqUrl() != null ? getTicketsFaqUrl().hashCode() : 0);

        return result;
    }

    @Override
    public List<Cohort> getAppReviewCohorts() {
        return this.appReviewCohorts;
    }

    @Override
    public Cohort getBellCenterCohort() {
        return this.bellCenterCohort;
    }

    @Override
    public SeasonRange getCurrentSeason() {
        return this.currentSeason;
    }

    @Override
    public List<ButtonBlock> getMessages() {
        return this.messages;
    }

    @Override
    public String getTicketsFaqUrl() {
        return this.ticketsFaqUrl;
    }

    /**
     * Stores the given list itself; later changes by the caller show through getAppReviewCohorts.
     */
    public void setAppReviewCohorts(List<Cohort> appReviewCohorts) {
        this.appReviewCohorts = appReviewCohorts;
    }

    public void setBellCenterCohort(Cohort bellCenterCohort) {
        this.bellCenterCohort = bellCenterCohort;
    }

    public void setCurrentSeason(SeasonRange currentSeason) {
        this.currentSeason = currentSeason;
    }

    public void setMessages(List<ButtonBlock> messages) {
        this.messages = messages;
    }

    public void setTicketsFaqUrl(String ticketsFaqUrl) {
        this.ticketsFaqUrl = ticketsFaqUrl;
    }

    @Override
    public String toString() {
        return "GraphSettings{" +
                "appReviewCohorts=" + this.appReviewCohorts +
                ", bellCenterCohort=" + this.bellCenterCohort +
                ", currentSeason=" + this.currentSeason +
                ", messages=" + this.messages +
                ", ticketsFaqUrl=" + this.ticketsFaqUrl +
                '}';
    }

    public static class Builder {
        private final GraphSettings instance;

        public Builder() {
            instance = new GraphSettings();
        }

        public Builder(AppConfig source) {
            instance = new GraphSettings(source);
        }
    }

}
