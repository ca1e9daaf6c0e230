/*
 * Holds one team's standing as twenty nullable fields behind the TeamStanding getters, with
 * setters, copying and value equality. Every copy goes through the source constructor, which runs
 * the empty constructor and then copyFrom, so newCopy, copyOfSelf and the builder that takes a
 * source all share that path. copyFrom rebuilds the three team records, the season and the streak
 * as new wrapper objects, while clinchIndicator, conference and division are shared by reference.
 * equals and hashCode read the same twenty getters in the same order, so equal standings always
 * hash alike.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

/**
 * Fields carry no defaults and no validation, so any of them may be null after construction,
 * copying or a setter call.
 */
public class TeamStanding2 implements TeamStanding {

    /**
     * Package-private like every field here, so same-package code can assign it without the
     * setter; copyFrom stores a new TeamRecord2 here, while setAwayRecord keeps the caller's
     * reference.
     */
    TeamRecord awayRecord;

    /**
     * Shared by reference in copyFrom and never rebuilt, unlike the record, season and streak
     * fields.
     */
    ClinchStatus clinchIndicator;

    Conference2 conference;

    Integer conferenceRank;

    Division division;

    Integer divisionRank;

    Integer gamesPlayed;

    Integer goalsAgainst;

    Integer goalsFor;

    TeamRecord homeRecord;

    /**
     * Rebuilt as a new TeamRecord2 on copy, the same as awayRecord and homeRecord.
     */
    TeamRecord lastTenGamesRecord;

    Integer losses;

    Integer nhlRank;

    Integer overtimeLosses;

    Integer points;

    Boolean qualifiedForPlayoffs;

    /**
     * copyFrom wraps a non-null source season in a new SeasonImpl, so a copy holds its own season
     * object.
     */
    SeasonRange season;

    /**
     * copyFrom wraps a non-null source streak in a new GraphStreakStatistics; a null streak stays
     * null.
     */
    CountByType streak;

    Integer wildCardRank;

    Integer wins;

    /**
     * Builds a copy by first running the empty constructor and then copyFrom; a null source fails
     * with a NullPointerException at the first getter call inside copyFrom.
     */
    public TeamStanding2(TeamStanding source) {
        this();
        copyFrom(source );
    }

    /**
     * Returns a builder around a new TeamStanding2 whose fields are all null.
     */
    public static TeamStandingBuilder builder() {
        return new TeamStandingBuilder();
    }

    /**
     * Untyped entry point that casts and hands off to the typed copyFrom; an object that is not a
     * TeamStanding throws ClassCastException, and null passes the cast but then fails with a
     * NullPointerException in the typed overload.
     */
    public void copyFrom(Object source) {
        copyFrom((TeamStanding) source );
    }

    /**
     * Returns the same result as copyOfSelf, typed as Object.
     */
    public Object newCopy() {
        return copyOfSelf();
    }

    /**
     * Returns a builder whose instance starts as a copy of source, made through the copying
     * constructor.
     */
    public static TeamStandingBuilder builder(TeamStanding source) {
        return new TeamStandingBuilder(source);
    }

    /**
     * Overwrites all twenty fields from source, so any value set earlier on this object is lost,
     * even where the source reports null. Nested records, season and streak become new objects
     * built from the source's values; every other field takes the source's reference or boxed
     * value directly. Example: a source with homeRecord null and wins 40 leaves this.homeRecord
     * null and this.wins 40.
     */
    public void copyFrom(TeamStanding source) {
        // The null check keeps a missing record as null instead of building a wrapper around it.
        this.awayRecord = source.getAwayRecord() == null ? null : new TeamRecord2(source.getAwayRecord());
        this.clinchIndicator = source.getClinchIndicator();
        this.conference = source.getConference();
        this.conferenceRank = source.getConferenceRank();
        this.division = source.getDivision();
        this.divisionRank = source.getDivisionRank();
        this.gamesPlayed = source.getGamesPlayed();
        this.goalsAgainst = source.getGoalsAgainst();
        this.goalsFor = source.getGoalsFor();
        this.homeRecord = source.getHomeRecord() == null ? null : new TeamRecord2(source.getHomeRecord());
        this.lastTenGamesRecord = source.getLastTenGamesRecord() == null ? null : new TeamRecord2(source.getLastTenGamesRecord());
        this.losses = source.getLosses();
        this.nhlRank = source.getNhlRank();
        this.overtimeLosses = source.getOvertimeLosses();
        this.points = source.getPoints();
        this.qualifiedForPlayoffs = source.getQualifiedForPlayoffs();
        // Same null-guarded rebuild as the record fields, here using SeasonImpl.
        this.season = source.getSeason() == null ? null : new SeasonImpl(source.getSeason());
        // The condition is written the other way round from the lines above but works the same:
        // null stays null, otherwise a new GraphStreakStatistics is built.
        this.streak = source.getStreak() != null ? new GraphStreakStatistics(source.getStreak()) : null;
        this.wildCardRank = source.getWildCardRank();
        this.wins = source.getWins();
    }

    /**
     * Copies through the source constructor, so the result shares clinchIndicator, conference and
     * division with this object but holds its own record, season and streak objects.
     */
    public TeamStanding2 copyOfSelf() {
        return new TeamStanding2(this );
    }

    /**
     * Leaves every field null; the annotation suppresses the static-analysis warning about fields
     * not set in a constructor. Package-private, so code outside the package starts from builder()
     * or the copying constructor.
     */
    @SuppressFBWarnings("NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
    TeamStanding2() {}

    /**
     * Nested builder that creates and owns one TeamStanding2 from the moment it is constructed.
     */
    public static class TeamStandingBuilder {

        /**
         * Set once in either constructor and never replaced by another standing.
         */
        private final TeamStanding2 instance;

        public TeamStandingBuilder() {
            this.instance = new TeamStanding2();
        }

        public TeamStandingBuilder(TeamStanding source) {
            this.instance = new TeamStanding2(source);
        }
    }

    /**
     * Sets nothing and returns this, so it can be chained after construction; no field receives a
     * default.
     */
    public TeamStanding2 applyDefaults() {
        return this;
    }

    /**
     * Value equality over all twenty getters: two nulls match, and a null against a non-null does
     * not.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact class comparison, so a subclass of TeamStanding2 or any other TeamStanding
        // implementation never equals this one, even with identical values.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        // The cast cannot fail here because the class check above passed; values are read through
        // getters on both sides.
        TeamStanding teamStanding = (TeamStanding) o;
              // Nested records are compared with their own equals, so a copy holding a new
              // TeamRecord2 matches the original only if that equals compares values rather than
              // identity.
              if (getAwayRecord() != null ? !getAwayRecord().equals(teamStanding.getAwayRecord()) : teamStanding.getAwayRecord() != null) {
                  return false;
              }
              if (getClinchIndicator() != null ? !getClinchIndicator().equals(teamStanding.getClinchIndicator()) : teamStanding.getClinchIndicator() != null) {
                  return false;
              }
              if (getConference() != null ? !getConference().equals(teamStanding.getConference()) : teamStanding.getConference() != null) {
                  return false;
              }
              if (getConferenceRank() != null ? !getConferenceRank().equals(teamStanding.getConferenceRank()) : teamStanding.getConferenceRank() != null) {
                  return false;
              }
              if (getDivision() != null ? !getDivision().equals(teamStanding.getDivision()) : teamStanding.getDivision() != null) {
                  return false;
              }
              if (getDivisionRank() != null ? !getDivisionRank().equals(teamStanding.getDivisionRank()) : teamStanding.getDivisionRank() != null) {
                  return false;
              }
              if (getGamesPlayed() != null ? !getGamesPlayed().equals(teamStanding.getGamesPlayed()) : teamStanding.getGamesPlayed() != null) {
                  return false;
              }
              if (getGoalsAgainst() != null ? !getGoalsAgainst().equals(teamStanding.getGoalsAgainst()) : teamStanding.getGoalsAgainst() != null) {
                  return false;
              }
              if (getGoalsFor() != null ? !getGoalsFor().equals(teamStanding.getGoalsFor()) : teamStanding.getGoalsFor() != null) {
                  return false;
              }
              if (getHomeRecord() != null ? !getHomeRecord().equals(teamStanding.getHomeRecord()) : teamStanding.getHomeRecord() != null) {
                  return false;
              }
              if (getLastTenGamesRecord() != null ? !getLastTenGamesRecord().equals(teamStanding.getLastTenGamesRecord()) : teamStanding.getLastTenGamesRecord() != null) {
                  return false;
              }
              if (getLosses() != null ? !getLosses().equals(teamStanding.getLosses()) : teamStanding.getLosses() != null) {
                  return false;
              }
              if (getNhlRank() != null ? !getNhlRank().equals(teamStanding.getNhlRank()) : teamStanding.getNhlRank() != null) {
                  return false;
              }
              if (getOvertimeLosses() != null ? !getOvertimeLosses().equals(teamStanding.getOvertimeLosses()) : teamStanding.getOvertimeLosses() != null) {
                  return false;
              }
              if (getPoints() != null ? !getPoints().equals(teamStanding.getPoints()) : teamStanding.getPoints() != null) {
                  return false;
              }
              if (getQualifiedForPlayoffs() != null ? !getQualifiedForPlayoffs().equals(teamStanding.getQualifiedForPlayoffs()) : teamStanding.getQualifiedForPlayoffs() != null) {
                  return false;
              }
              if (getSeason() != null ? !getSeason().equals(teamStanding.getSeason()) : teamStanding.getSeason() != null) {
                  return false;
              }
              if (getStreak() != null ? !getStreak().equals(teamStanding.getStreak()) : teamStanding.getStreak() != null) {
                  return false;
              }
              if (getWildCardRank() != null ? !getWildCardRank().equals(teamStanding.getWildCardRank()) : teamStanding.getWildCardRank() != null) {
                  return false;
              }
              if (getWins() != null ? !getWins().equals(teamStanding.getWins()) : teamStanding.getWins() != null) {
                  return false;
              }
              // Reached only when all twenty pairs have matched.
              return true;
      }

    /**
     * Getters return the stored reference without copying it.
     */
    @Override
   public TeamRecord getAwayRecord() {
        return this.awayRecord;
    }

    @Override
   public ClinchStatus getClinchIndicator() {
        return this.clinchIndicator;
    }

    @Override
   public Conference2 getConference() {
        return this.conference;
    }

    @Override
   public Integer getConferenceRank() {
        return this.conferenceRank;
    }

    @Override
   public Division getDivision() {
        return this.division;
    }

    @Override
   public Integer getDivisionRank() {
        return this.divisionRank;
    }

    @Override
   public Integer getGamesPlayed() {
        return this.gamesPlayed;
    }

    @Override
   public Integer getGoalsAgainst() {
        return this.goalsAgainst;
    }

    @Override
   public Integer getGoalsFor() {
        return this.goalsFor;
    }

    @Override
   public TeamRecord getHomeRecord() {
        return this.homeRecord;
    }

    @Override
   public TeamRecord getLastTenGamesRecord() {
        return this.lastTenGamesRecord;
    }

    @Override
   public Integer getLosses() {
        return this.losses;
    }

    @Override
   public Integer getNhlRank() {
        return this.nhlRank;
    }

    @Override
   public Integer getOvertimeLosses() {
        return this.overtimeLosses;
    }

    @Override
   public Integer getPoints() {
        return this.points;
    }

    @Override
   public Boolean getQualifiedForPlayoffs() {
        return this.qualifiedForPlayoffs;
    }

    /**
     * After copyFrom this is a SeasonImpl built by this class; after setSeason it is whatever
     * object the caller passed.
     */
    @Override
   public SeasonRange getSeason() {
        return this.season;
    }

    @Override
   public CountByType getStreak() {
        return this.streak;
    }

    @Override
   public Integer getWildCardRank() {
        return this.wildCardRank;
    }

    @Override
   public Integer getWins() {
        return this.wins;
    }

    /**
     * Folds the twenty getter values left to right as result = 31 * result + h, with 0 for null
     * and silent int overflow. Example: with every field null except wildCardRank 2 and wins 5,
     * result is 31 * 2 + 5 = 67, since an Integer hashes to its own value.
     */
    @Override
       public int hashCode() {
           // Starts from the first field's hash rather than a seed, so a standing with every field
           // null hashes to 0.
           int result = getAwayRecord() != null ? getAwayRecord().hashCode() : 0;
           result = 31 * result + (getClinchIndicator() != null ? getClinchIndicator().hashCode() : 0);
           result = 31 * result + (getConference() != null ? getConference().hashCode() : 0);
           result = 31 * result + (getConferenceRank() != null ? getConferenceRank().hashCode() : 0);
           result = 31 * result + (getDivision() != null ? getDivision().hashCode() : 0);
           result = 31 * result + (getDivisionRank() != null ? getDivisionRank().hashCode() : 0);
           result = 31 * result + (getGamesPlayed() != null ? getGamesPlayed().hashCode() : 0);
           result = 31 * result + (getGoalsAgainst() != null ? getGoalsAgainst().hashCode() : 0);
           result = 31 * result + (getGoalsFor() != null ? getGoalsFor().hashCode() : 0);
           result = 31 * result + (getHomeRecord() != null ? getHomeRecord().hashCode() : 0);
           result = 31 * result + (getLastTenGamesRecord() != null ? getLastTenGamesRecord().hashCode() : 0);
           result = 31 * result + (getLosses() != null ? getLosses().hashCode() : 0);
           result = 31 * result + (getNhlRank() != null ? getNhlRank().hashCode() : 0);
           result = 31 * result + (getOvertimeLosses() != null ? getOvertimeLosses().hashCode() : 0);
           result = 31 * result + (getPoints() != null ? getPoints().hashCode() : 0);
           result = 31 * result + (getQualifiedForPlayoffs() != null ? getQualifiedForPlayoffs().hashCode() : 0);
           result = 31 * result + (getSeason() != null ? getSeason().hashCode() : 0);
           result = 31 * result + (getStreak() != null ? getStreak().hashCode() : 0);
           result = 31 * result + (getWildCardRank() != null ? getWildCardRank().hashCode() : 0);
           result = 31 * result + (getWins() != null ? getWins().hashCode() : 0);
           return result;
       }

   /**
    * Stores the caller's record itself; only copyFrom wraps records in a new TeamRecord2.
    */
   public void setAwayRecord(TeamRecord awayRecord) {
        this.awayRecord = awayRecord;
    }

   public void setClinchIndicator(ClinchStatus clinchIndicator) {
        this.clinchIndicator = clinchIndicator;
    }

   public void setConference(Conference2 conference) {
        this.conference = conference;
    }

   public void setConferenceRank(Integer conferenceRank) {
        this.conferenceRank = conferenceRank;
    }

   public void setDivision(Division division) {
        this.division = division;
    }

   public void setDivisionRank(Integer divisionRank) {
        this.divisionRank = divisionRank;
    }

   public void setGamesPlayed(Integer gamesPlayed) {
        this.gamesPlayed = gamesPlayed;
    }

   public void setGoalsAgainst(Integer goalsAgainst) {
        this.goalsAgainst = goalsAgainst;
    }

   public void setGoalsFor(Integer goalsFor) {
        this.goalsFor = goalsFor;
    }

   public void setHomeRecord(TeamRecord homeRecord) {
        this.homeRecord = homeRecord;
    }

   public void setLastTenGamesRecord(TeamRecord lastTenGamesRecord) {
        this.lastTenGamesRecord = lastTenGamesRecord;
    }

   public void setLosses(Integer losses) {
        this.losses = losses;
    }

   public void setNhlRank(Integer nhlRank) {
        this.nhlRank = nhlRank;
    }

   public void setOvertimeLosses(Integer overtimeLosses) {
        this.overtimeLosses = overtimeLosses;
    }

   public void setPoints(Integer points) {
        this.points = points;
    }

   public void setQualifiedForPlayoffs(Boolean qualifiedForPlayoffs) {
        this.qualifiedForPlayoffs = qualifiedForPlayoffs;
    }

   /**
    * Accepts any SeasonRange, so the stored season need not be a SeasonImpl as it is after
    * copyFrom.
    */
   public void setSeason(SeasonRange season) {
        this.season = season;
    }

   /**
    * Stores the given streak as-is; only copyFrom rebuilds it as a GraphStreakStatistics.
    */
   public void setStreak(CountByType streak) {
        this.streak = streak;
    }

   public void setWildCardRank(Integer wildCardRank) {
        this.wildCardRank = wildCardRank;
    }

   public void setWins(Integer wins) {
        this.wins = wins;
    }

    /**
     * Reads each field once into a local and joins them as name=value pairs; null fields print as
     * null, and nested objects print through their own toString.
     */
    @Override
   public String toString() {
                TeamRecord awayRecord = this.awayRecord;
                ClinchStatus clinchIndicator = this.clinchIndicator;
                Conference2 conference = this.conference;
                Integer conferenceRank = this.conferenceRank;
                Division division = this.division;
                Integer divisionRank = this.divisionRank;
                Integer gamesPlayed = this.gamesPlayed;
                Integer goalsAgainst = this.goalsAgainst;
                Integer goalsFor = this.goalsFor;
                TeamRecord homeRecord = this.homeRecord;
                TeamRecord lastTenGamesRecord = this.lastTenGamesRecord;
                Integer losses = this.losses;
                Integer nhlRank = this.nhlRank;
                Integer overtimeLosses = this.overtimeLosses;
                Integer points = this.points;
                Boolean qualifiedForPlayoffs = this.qualifiedForPlayoffs;
                SeasonRange season = this.season;
                CountByType streak = this.streak;
                Integer wildCardRank = this.wildCardRank;
                Integer wins = this.wins;

                return "GraphTeamStanding{" +
                        "awayRecord=" + awayRecord +
                        ", clinchIndicator=" + clinchIndicator +
                        ", conference=" + conference +
                        ", conferenceRank=" + conferenceRank +
                        ", division=" + division +
                        ", divisionRank=" + divisionRank +
                        ", gamesPlayed=" + gamesPlayed +
                        ", goalsAgainst=" + goalsAgainst +
                        ", goalsFor=" + goalsFor +
                        ", homeRecord=" + homeRecord +
                        ", lastTenGamesRecord=" + lastTenGamesRecord +
                        ", losses=" + losses +
                        ", nhlRank=" + nhlRank +
                        ", overtimeLosses=" + overtimeLosses +
                        ", points=" + points +
                        ", qualifiedForPlayoffs=" + qualifiedForPlayoffs +
                        ", season=" + season +
                        ", streak=" + streak +
                        ", wildCardRank=" + wildCardRank +
                        ", wins=" + wins +
                "}";
   }
}
