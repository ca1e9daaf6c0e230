/*
 * Mutable data object for one predictor game: ids, team, open and home flags, end time, title,
 * five text questions, a sixth question given as a LockedQuestion with its own choices, and a
 * player list. PredictorQuestionsMapper.fromPayload fills it through the setters and returns
 * build(). PredictorBase reads open() and getNhlTeamId() from it to decide the predictor's state
 * and team name. The end time is copied on the way in and out, so callers never share the stored
 * Date, while question6 and the players list are stored and returned by reference.
 */
package app.predictor;

import java.util.Date;
import java.util.List;

public class PredictorQuestionsData implements PredictorQuestions {
   /**
    * Primitive int, so the id is 0 when never set.
    */
   int id;
   /**
    * Boxed so that a missing team id can be null, in which case PredictorBase.getTeamName returns
    * null.
    */
   Integer nhlTeamId;
   String team;
   /**
    * Drives the open/closed split in PredictorBase's isOpen* and isClosed* checks.
    */
   boolean open;
   boolean home;
   Date endTime;
   String title;
   String question1;
   String question2;
   String question3;
   String question4;
   String question5;
   LockedQuestion question6;
   /**
    * Raw list; PlayerMapper.toPayloadList casts each element to PlayerInfo, and a list from
    * fromPayloadList stays unmodifiable because it is stored as given.
    */
   List players;

   public int id() {
      return this.id;
   }

   public String getQuestion1() {
      return this.question1;
   }

   public String getQuestion2() {
      return this.question2;
   }

   public String getTeam() {
      return this.team;
   }

   public String getQuestion3() {
      return this.question3;
   }

   public String getQuestion4() {
      return this.question4;
   }

   public String getQuestion5() {
      return this.question5;
   }

   public boolean isHome() {
      return this.home;
   }

   public LockedQuestion getQuestion6() {
      return this.question6;
   }

   public Integer getNhlTeamId() {
      return this.nhlTeamId;
   }

   public boolean open() {
      return this.open;
   }

   public Date getEndTime() {
      // Returns a fresh copy on each call, so changing the returned Date leaves the stored time
      // untouched, and two calls never return the same object.
      return this.endTime != null ? new Date(this.endTime.getTime()) : null;
   }

   /**
    * Returns the stored list itself, not a copy.
    */
   public List getPlayers() {
      return this.players;
   }

   public String getTitle() {
      return this.title;
   }

   public PredictorQuestionsData() {
   }

   public PredictorQuestionsData build() {
      return this;
   }

   public void setEndTime(Date endTime) {
      // Copies the argument, so later changes to the caller's Date do not reach this object; null
      // clears the time.
      this.endTime = endTime != null?new Date(endTime.getTime()):null;
   }

   public void setId(int id) {
      this.id = id;
   }

   public void setHome(boolean home) {
      this.home = home;
   }

   public void setNhlTeamId(Integer nhlTeamId) {
      this.nhlTeamId = nhlTeamId;
   }

   public void setOpen(boolean open) {
      this.open = open;
   }

   public void setPlayers(List players) {
      this.players = players;
   }

   public void setQuestion1(String question1) {
      this.question1 = question1;
   }

   public void setQuestion2(String question2) {
      this.question2 = question2;
   }

   public void setQuestion3(String question3) {
      this.question3 = question3;
   }

   public void setQuestion4(String question4) {
      this.question4 = question4;
   }

   public void setQuestion5(String question5) {
      this.question5 = question5;
   }

   public void setQuestion6(LockedQuestion question6) {
      this.question6 = question6;
   }

   public void setTeam(String team) {
      this.team = team;
   }

   public void setTitle(String title) {
      this.title = title;
   }

   /**
    * Compares every field in declaration order from id to players. End times are compared as
    * copies by millisecond value, and players use List.equals, so order matters.
    */
   public boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(o != null && this.getClass() == o.getClass()) {
         PredictorQuestions that = (PredictorQuestions)o;
         if(this.id() != that.id()) {
            return false;
         } else if(this.getNhlTeamId() != null ? !this.getNhlTeamId().equals(that.getNhlTeamId()) : that.getNhlTeamId() != null) {
            return false;
         } else if(this.getTeam() != null ? !this.getTeam().equals(that.getTeam()) : that.getTeam() != null) {
            return false;
         } else if(this.open() != that.open()) {
            return false;
         } else if(this.isHome() != that.isHome()) {
            return false;
         } else if(this.getEndTime() != null ? !this.getEndTime().equals(that.getEndTime()) : that.getEndTime() != null) {
            return false;
         } else if(this.getTitle() != null ? !this.getTitle().equals(that.getTitle()) : that.getTitle() != null) {
            return false;
         } else if(this.getQuestion1() != null ? !this.getQuestion1().equals(that.getQuestion1()) : that.getQuestion1() != null) {
            return false;
         } else if(this.getQuestion2() != null ? !this.getQuestion2().equals(that.getQuestion2()) : that.getQuestion2() != null) {
            return false;
         } else if(this.getQuestion3() != null ? !this.getQuestion3().equals(that.getQuestion3()) : that.getQuestion3() != null) {
            return false;
         } else if(this.getQuestion4() != null ? !this.getQuestion4().equals(that.getQuestion4()) : that.getQuestion4() != null) {
            return false;
         } else if(this.getQuestion5() != null ? !this.getQuestion5().equals(that.getQuestion5()) : that.getQuestion5() != null) {
            return false;
         } else if(this.getQuestion6() != null ? !this.getQuestion6().equals(that.getQuestion6()) : that.getQuestion6() != null) {
            return false;
         } else {
            return this.getPlayers() != null ? this.getPlayers().equals(that.getPlayers()) : that.getPlayers() == null;
         }
      } else {
         return false;
      }
   }

   public int hashCode() {
      // Starts from id and folds in each field as 31*result+hash, with booleans counted as 1 or 0.
      // Example: id 1 followed by nhlTeamId 7 gives 31*1+7 = 38 after the second step. Later steps
      // wrap on int overflow.
      int result = this.id();
      result = 31 * result + (this.getNhlTeamId() != null?this.getNhlTeamId().hashCode():0);
      result = 31 * result + (this.getTeam() != null?this.getTeam().hashCode():0);
      result = 31 * result + (this.open() ? 1 : 0);
      result = 31 * result + (this.isHome() ? 1 : 0);
      // Hashes the copied Date, which has the same hash as the stored time.
      result = 31 * result + ( this.getEndTime() != null ?this.getEndTime().hashCode():0);
      result = 31 * result + (this.getTitle() != null ?this.getTitle().hashCode():0);
      result = 31 * result + (this.getQuestion1() != null ?this.getQuestion1().hashCode():0);
      result = 31 * result + (this.getQuestion2() != null ?this.getQuestion2().hashCode():0);
      result = 31 * result + (this.getQuestion3() != null?this.getQuestion3().hashCode():0);
      result = 31 * result + (this.getQuestion4() != null?this.getQuestion4().hashCode():0);
      result = 31 * result + (this.getQuestion5() != null?this.getQuestion5().hashCode():0);
      result = 31 * result + (this.getQuestion6() != null?this.getQuestion6().hashCode():0);
      result = 31 * result + (this.getPlayers() != null?this.getPlayers().hashCode():0);
      return result;
   }

   public String toString() {
      return "PredictorQuestions{id=" + id + ", nhlTeamId=" + nhlTeamId + ", team=" + team + ", open=" + open + ", isHome=" + home + ", endTime=" + endTime + ", title=" + title + ", question1=" + question1 + ", question2=" + question2 + ", question3=" + question3 + ", question4=" + question4 + ", question5=" + question5 + ", question6=" + question6 + ", players=" + players + "}";
   }
}
