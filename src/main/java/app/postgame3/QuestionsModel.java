/*
 * Mutable implementation of a question set. QuestionsMapper.fromJson fills it field by field, and
 * QuestionsMapper.writeJson reads it back through the getters. Most getters return the stored
 * reference, but the end time is copied on both set and get, so neither a caller's Date nor a
 * returned one can change the stored value. equals and hashCode cover all eight fields in the same
 * order, and complete() returns the same instance.
 */
package app.postgame3;

import androidx.annotation.Nullable;
import java.util.Date;
import java.util.List;

public class QuestionsModel implements PostGameQuestions {
    /**
     * A primitive, so an id that was never set reads as 0.
     */
    int id;
    /**
     * Nullable; PostGameBase.getTeamName uses it for its lookup and returns null when it is null.
     */
    @Nullable
    Integer nhlTeamId;
    @Nullable
    String teamName;
    /**
     * Both flags read false until set.
     */
    boolean open;
    boolean home;
    /**
     * Holds a private copy; see getEndTime and setEndTime.
     */
    @Nullable
    Date endTime;
    @Nullable
    String title;
    /**
     * A raw list, stored and returned by reference, unlike endTime.
     */
    @Nullable
    List questions;

    @Override
    public int id() {
        return this.id;
    }

    public void setId(final int nId) {
        this.id = nId;
    }

    @Nullable
    public Integer getNhlTeamId() {
        return this.nhlTeamId;
    }

    public void setNhlTeamId(@Nullable final Integer nNhlTeamId) {
        this.nhlTeamId = nNhlTeamId;
    }

    @Nullable
    public String getTeamName() {
        return this.teamName;
    }

    public void setTeamName(@Nullable final String nTeamName) {
        this.teamName = nTeamName;
    }

    @Override
    public boolean open() {
        return this.open;
    }

    public void setOpen(final boolean nOpen) {
        this.open = nOpen;
    }

    @Override
    public boolean isHome() {
        return this.home;
    }

    public void setHome(final boolean nHome) {
        this.home = nHome;
    }

    @Nullable
    public Date getEndTime() {
        // Builds a new Date on each call, so two calls return equal but distinct objects, and
        // mutating the result leaves this field unchanged.
        return this.endTime == null ? null : new Date(this.endTime.getTime());
    }

    public void setEndTime(@Nullable final Date nEndTime) {
        // Copies the argument, so later changes to the caller's Date do not affect the stored
        // time; null clears it.
        this.endTime = nEndTime == null ? null : new Date(nEndTime.getTime());
    }

    @Nullable
    public String getTitle() {
        return this.title;
    }

    public void setTitle(@Nullable final String nTitle) {
        this.title = nTitle;
    }

    @Nullable
    public List getQuestions() {
        return this.questions;
    }

    public void setQuestions(@Nullable final List nQuestions) {
        this.questions = nQuestions;
    }

    public QuestionsModel complete() {
        return this;
    }

    @Override
    public boolean equals(final @Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || this.getClass() != obj.getClass()) {
            return false;
        }
        // Requires the exact class, then reads every field through the getters. This includes the
        // copying getEndTime, whose Date.equals compares millisecond values.
        final PostGameQuestions that = (PostGameQuestions) obj;
        if (this.id() != that.id()) {
            return false;
        }
        if (this.getNhlTeamId() != null ? !this.getNhlTeamId().equals(that.getNhlTeamId()) : that.getNhlTeamId() != null)
            return false;
        if (this.getTeamName() != null ? !this.getTeamName().equals(that.getTeamName()) : that.getTeamName() != null)
            return false;
        if (this.open() != that.open()) {
            return false;
        }
        if (this.isHome() != that.isHome()) {
            return false;
        }
        if (this.getEndTime() != null ? !this.getEndTime().equals(that.getEndTime()) : that.getEndTime() != null)
            return false;
        if (this.getTitle() != null ? !this.getTitle().equals(that.getTitle()) : that.getTitle() != null)
            return false;
        if (this.getQuestions() != null ? !this.getQuestions().equals(that.getQuestions()) : that.getQuestions() != null)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the eight fields left to right with factor 31, booleans as 1 or 0 and nulls as 0.
        // E.g. id 1 with open true and everything else false or null runs 1, 31, 961, 29792,
        // 923552, 28630112, 887533472. The last step, 27513537632, overflows int and wraps to
        // 1743733856.
        return ((((((this.id() * 31 + (this.getNhlTeamId() != null ? this.getNhlTeamId().hashCode() : 0)) * 31 + (this.getTeamName() != null ? this.getTeamName().hashCode() : 0)) * 31 + (this.open() ? 1 : 0)) * 31 + (this.isHome() ? 1 : 0)) * 31 + (this.getEndTime() != null ? this.getEndTime().hashCode() : 0)) * 31 + (this.getTitle() != null ? this.getTitle().hashCode() : 0)) * 31 + (this.getQuestions() != null ? this.getQuestions().hashCode() : 0);
    }

    @Override
    public String toString() {
        // Reads the fields directly, so the stored Date is printed without making a copy.
        return "PostGameQuestions{id=" + this.id + ", nhlTeamId=" + this.nhlTeamId + ", team=" + this.teamName + ", open=" + this.open + ", isHome=" + this.home + ", endTime=" + this.endTime + ", title=" + this.title + ", questions=" + this.questions + "}";
    }
}
