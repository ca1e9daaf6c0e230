/*
 * Holds one game's box score in 22 mutable fields: scores, coaches, officials, three star players,
 * team and period statistics, goals, penalties, shootouts and skater and goalie statistics. The
 * fields sit behind GameSummary getters and plain setters. copyFrom fills every field from any
 * GameSummary, rebuilding each nested object as a concrete class and each list as a new ArrayList;
 * the public copy constructor, newCopy and builder(base) all go through it. equals and hashCode
 * both read all 22 fields through the getters, so a field added to one must be added to the other
 * to keep them consistent. Builder holds a single instance made through one of the two
 * constructors.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.List;

public class GraphGameBoxScore implements GameSummary {
	String awayTeamCoach;
	Integer awayTeamScore;
	List<String> awayTeamScratches;
	Integer currentPeriod;
	Integer currentPeriodTimeRemainingInSeconds;
	GraphPlayer firstStarPlayer;
	GameTeamStatistics gameStatistics;
	List<GoalieGameStats> goaliesStatistics;
	List<ScoringPlay> goals;
	String homeTeamCoach;
	Integer homeTeamScore;
	List<String> homeTeamScratches;
	List<String> linesmen;
	Team losingTeam;
	List<GraphPlay> penalties;
	List<PeriodTeamStatistics> periodStatistics;
	List<String> referees;
	GraphPlayer secondStarPlayer;
	List<ShootoutGoal> shootouts;
	List<GraphSkaterStatistics> skatersStatistics;
	GraphPlayer thirdStarPlayer;
	Team winningTeam;

	/**
	 * The package-private no-arg constructor leaves every field null until it is set; the
	 * annotation silences the SpotBugs report about fields not set in a constructor.
	 */
	@SuppressFBWarnings("NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
	GraphGameBoxScore() {}

	/**
	 * Runs the no-arg constructor, then copyFrom. A null game throws a NullPointerException at the
	 * first getter call in copyFrom.
	 */
	public GraphGameBoxScore(final GameSummary game) {
		this();
		copyFrom(game);
	}

	/**
	 * Every field is reassigned, including to null, so calling this on a filled instance replaces
	 * all earlier values rather than merging. Lists become new ArrayLists, so adding to or
	 * removing from the source's lists later does not change this object.
	 */
	public void copyFrom(final GameSummary from) {
		awayTeamCoach = from.getAwayTeamCoach();
		awayTeamScore = from.getAwayTeamScore();
		awayTeamScratches = copyStringList(from.getAwayTeamScratches());
		currentPeriod = from.getCurrentPeriod();
		currentPeriodTimeRemainingInSeconds = from.getCurrentPeriodTimeRemainingInSeconds();
		// Star players are rebuilt as GamePlayer whatever the source's runtime type; a null source
		// value stays null instead of being wrapped.
		firstStarPlayer = (from.getFirstStarPlayer() == null)
			? null
			: new GamePlayer(from.getFirstStarPlayer());
		// Game statistics are likewise rebuilt as GraphGameStatistics, with null kept as null.
		gameStatistics = (from.getGameStatistics() == null)
			? null
			: new GraphGameStatistics(from.getGameStatistics());
		goaliesStatistics = copyGoaliesStatistics(from.getGoaliesStatistics());
		goals = copyGoals(from.getGoals());
		homeTeamCoach = from.getHomeTeamCoach();
		homeTeamScore = from.getHomeTeamScore();
		homeTeamScratches = copyStringList(from.getHomeTeamScratches());
		linesmen = copyStringList(from.getLinesmen());
		// Teams are always copied as Team2, whatever the source's runtime type.
		losingTeam = (from.getLosingTeam() == null)
			? null
			: new Team2(from.getLosingTeam());
		penalties = copyPenalties(from.getPenalties());
		periodStatistics = copyPeriodStatistics(from.getPeriodStatistics());
		referees = copyStringList(from.getReferees());
		secondStarPlayer = (from.getSecondStarPlayer() == null)
			? null
			: new GamePlayer(from.getSecondStarPlayer());
		shootouts = copyShootouts(from.getShootouts());
		skatersStatistics = copySkatersStatistics(from.getSkatersStatistics());
		thirdStarPlayer = (from.getThirdStarPlayer() == null)
			? null
			: new GamePlayer(from.getThirdStarPlayer());
		winningTeam = (from.getWinningTeam() == null)
			? null
			: new Team2(from.getWinningTeam());
	}

	/**
	 * Each copy helper follows the same rule: a null list gives null, an empty list gives a new
	 * empty list, and null elements are kept in place so size and order match the source. For
	 * example, [a, null, b] becomes [copy of a, null, copy of b], and each non-null shootout goal
	 * is rebuilt as a GraphGameBoxScoreShootout.
	 */
	private List copyShootouts(final List<ShootoutGoal> from) {
		if (from == null) return null;
		final List<ShootoutGoal> copy = new ArrayList<ShootoutGoal>();
		for (final ShootoutGoal element : from) {
			copy.add((element == null) ? null : new GraphGameBoxScoreShootout(element));
		}
		return copy;
	}

	private List copyGoaliesStatistics(final List<GoalieGameStats> from) {
		if (from == null) return null;
		final List<GoalieGameStats> copy = new ArrayList<GoalieGameStats>();
		for (final GoalieGameStats element : from) {
			// Goalie entries are rebuilt as GraphGameGoalieStatistics, whatever type the source
			// list held.
			copy.add((element == null) ? null : new GraphGameGoalieStatistics(element));
		}
		return copy;
	}

	private List copySkatersStatistics(final List<GraphSkaterStatistics> from) {
		if (from == null) return null;
		final List<GraphSkaterStatistics> copy = new ArrayList<GraphSkaterStatistics>();
		for (final GraphSkaterStatistics element : from) {
			// Skater entries are rebuilt as GameSkaterStatistics.
			copy.add((element == null) ? null : new GameSkaterStatistics(element));
		}
		return copy;
	}

	private List copyGoals(final List<ScoringPlay> from) {
		if (from == null) return null;
		final List<ScoringPlay> copy = new ArrayList<ScoringPlay>();
		for (final ScoringPlay element : from) {
			// Scoring plays are rebuilt as Goal, and penalties and period statistics below as
			// Penalty and PeriodStatistics.
			copy.add((element == null) ? null : new Goal(element));
		}
		return copy;
	}

	private List copyPenalties(final List<GraphPlay> from) {
		if (from == null) return null;
		final List<GraphPlay> copy = new ArrayList<GraphPlay>();
		for (final GraphPlay element : from) {
			copy.add((element == null) ? null : new Penalty(element));
		}
		return copy;
	}

	private List copyPeriodStatistics(final List<PeriodTeamStatistics> from) {
		if (from == null) return null;
		final List<PeriodTeamStatistics> copy = new ArrayList<PeriodTeamStatistics>();
		for (final PeriodTeamStatistics element : from) {
			copy.add((element == null) ? null : new PeriodStatistics(element));
		}
		return copy;
	}

	/**
	 * Only the list is new; the String elements are shared, which is harmless because Java strings
	 * are immutable.
	 */
	private List copyStringList(final List<String> from) {
		if (from == null) return null;
		final List<String> copy = new ArrayList<String>();
		for (final String element : from) {
			copy.add(element);
		}
		return copy;
	}

	/**
	 * Returns this unchanged, with no defaults to apply, so callers can chain it as they would
	 * with other mapped types.
	 */
	public GraphGameBoxScore applyDefaults() {
		return this;
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		// Comparing getClass rather than using instanceof means a subclass instance is never equal
		// to a GraphGameBoxScore, which keeps equals symmetric.
		if (o == null || getClass() != o.getClass()) return false;

		// The cast cannot fail, because the class check above has already matched o to this class.
		final GameSummary that = (GameSummary) o;

		// Each field is compared null-aware: both null counts as equal, one null as unequal, and
		// otherwise equals decides. The list fields use List.equals, which compares elements
		// pairwise in order, so the same goals in a different order make two box scores unequal.
		if (getAwayTeamCoach() != null ? !getAwayTeamCoach().equals(that.getAwayTeamCoach()) : that.getAwayTeamCoach() != null) return false;
		if (getAwayTeamScore() != null ? !getAwayTeamScore().equals(that.getAwayTeamScore()) : that.getAwayTeamScore() != null) return false;
		if (getAwayTeamScratches() != null ? !getAwayTeamScratches().equals(that.getAwayTeamScratches()) : that.getAwayTeamScratches() != null) return false;
		if (getCurrentPeriod() != null ? !getCurrentPeriod().equals(that.getCurrentPeriod()) : that.getCurrentPeriod() != null) return false;
		if (getCurrentPeriodTimeRemainingInSeconds() != null ? !getCurrentPeriodTimeRemainingInSeconds().equals(that.getCurrentPeriodTimeRemainingInSeconds()) : that.getCurrentPeriodTimeRemainingInSeconds() != null) return false;
		if (getFirstStarPlayer() != null ? !getFirstStarPlayer().equals(that.getFirstStarPlayer()) : that.getFirstStarPlayer() != null) return false;
		if (getGameStatistics() != null ? !getGameStatistics().equals(that.getGameStatistics()) : that.getGameStatistics() != null) return false;
		if (getGoaliesStatistics() != null ? !getGoaliesStatistics().equals(that.getGoaliesStatistics()) : that.getGoaliesStatistics() != null) return false;
		if (getGoals() != null ? !getGoals().equals(that.getGoals()) : that.getGoals() != null) return false;
		if (getHomeTeamCoach() != null ? !getHomeTeamCoach().equals(that.getHomeTeamCoach()) : that.getHomeTeamCoach() != null) return false;
		if (getHomeTeamScore() != null ? !getHomeTeamScore().equals(that.getHomeTeamScore()) : that.getHomeTeamScore() != null) return false;
		if (getHomeTeamScratches() != null ? !getHomeTeamScratches().equals(that.getHomeTeamScratches()) : that.getHomeTeamScratches() != null) return false;
		if (getLinesmen() != null ? !getLinesmen().equals(that.getLinesmen()) : that.getLinesmen() != null) return false;
		if (getLosingTeam() != null ? !getLosingTeam().equals(that.getLosingTeam()) : that.getLosingTeam() != null) return false;
		if (getPenalties() != null ? !getPenalties().equals(that.getPenalties()) : that.getPenalties() != null) return false;
		if (getPeriodStatistics() != null ? !getPeriodStatistics().equals(that.getPeriodStatistics()) : that.getPeriodStatistics() != null) return false;
		if (getReferees() != null ? !getReferees().equals(that.getReferees()) : that.getReferees() != null) return false;
		if (getSecondStarPlayer() != null ? !getSecondStarPlayer().equals(that.getSecondStarPlayer()) : that.getSecondStarPlayer() != null) return false;
		if (getShootouts() != null ? !getShootouts().equals(that.getShootouts()) : that.getShootouts() != null) return false;
		if (getSkatersStatistics() != null ? !getSkatersStatistics().equals(that.getSkatersStatistics()) : that.getSkatersStatistics() != null) return false;
		if (getThirdStarPlayer() != null ? !getThirdStarPlayer().equals(that.getThirdStarPlayer()) : that.getThirdStarPlayer() != null) return false;
		if (getWinningTeam() != null ? !getWinningTeam().equals(that.getWinningTeam()) : that.getWinningTeam() != null) return false;

		return true;
	}

	@Override
	public String getAwayTeamCoach() {
		return awayTeamCoach;
	}

	@Override
	public Integer getAwayTeamScore() {
		return awayTeamScore;
	}

	@Override
	public List<String> getAwayTeamScratches() {
		return awayTeamScratches;
	}

	@Override
	public Integer getCurrentPeriod() {
		return currentPeriod;
	}

	@Override
	public Integer getCurrentPeriodTimeRemainingInSeconds() {
		return currentPeriodTimeRemainingInSeconds;
	}

	@Override
	public GraphPlayer getFirstStarPlayer() {
		return firstStarPlayer;
	}

	@Override
	public GameTeamStatistics getGameStatistics() {
		return gameStatistics;
	}

	@Override
	public List<GoalieGameStats> getGoaliesStatistics() {
		return goaliesStatistics;
	}

	@Override
	public List<ScoringPlay> getGoals() {
		return goals;
	}

	@Override
	public String getHomeTeamCoach() {
		return homeTeamCoach;
	}

	@Override
	public Integer getHomeTeamScore() {
		return homeTeamScore;
	}

	@Override
	public List<String> getHomeTeamScratches() {
		return homeTeamScratches;
	}

	@Override
	public List<String> getLinesmen() {
		return linesmen;
	}

	@Override
	public Team getLosingTeam() {
		return losingTeam;
	}

	@Override
	public List<GraphPlay> getPenalties() {
		return penalties;
	}

	@Override
	public List<PeriodTeamStatistics> getPeriodStatistics() {
		return periodStatistics;
	}

	@Override
	public List<String> getReferees() {
		return referees;
	}

	@Override
	public GraphPlayer getSecondStarPlayer() {
		return secondStarPlayer;
	}

	@Override
	public List<ShootoutGoal> getShootouts() {
		return shootouts;
	}

	@Override
	public List<GraphSkaterStatistics> getSkatersStatistics() {
		return skatersStatistics;
	}

	@Override
	public GraphPlayer getThirdStarPlayer() {
		return thirdStarPlayer;
	}

	@Override
	public Team getWinningTeam() {
		return winningTeam;
	}

	@Override
	public int hashCode() {
		// The usual 31-multiplier chain over the same 22 fields in the same order as equals, with
		// null contributing 0. For example, if only awayTeamCoach is set, with hash h, the other
		// 21 steps each multiply by 31 and add 0, giving h times 31 to the 21st power, with int
		// overflow wrapping silently.
		int result = (getAwayTeamCoach() != null ? getAwayTeamCoach().hashCode() : 0);
		result = 31 * result + (getAwayTeamScore() != null ? getAwayTeamScore().hashCode() : 0);
		result = 31 * result + (getAwayTeamScratches() != null ? getAwayTeamScratches().hashCode() : 0);
		result = 31 * result + (getCurrentPeriod() != null ? getCurrentPeriod().hashCode() : 0);
		result = 31 * result + (getCurrentPeriodTimeRemainingInSeconds() != null ? getCurrentPeriodTimeRemainingInSeconds().hashCode() : 0);
		result = 31 * result + (getFirstStarPlayer() != null ? getFirstStarPlayer().hashCode() : 0);
		result = 31 * result + (getGameStatistics() != null ? getGameStatistics().hashCode() : 0);
		result = 31 * result + (getGoaliesStatistics() != null ? getGoaliesStatistics().hashCode() : 0);
		result = 31 * result + (getGoals() != null ? getGoals().hashCode() : 0);
		result = 31 * result + (getHomeTeamCoach() != null ? getHomeTeamCoach().hashCode() : 0);
		result = 31 * result + (getHomeTeamScore() != null ? getHomeTeamScore().hashCode() : 0);
		result = 31 * result + (getHomeTeamScratches() != null ? getHomeTeamScratches().hashCode() : 0);
		result = 31 * result + (getLinesmen() != null ? getLinesmen().hashCode() : 0);
		result = 31 * result + (getLosingTeam() != null ? getLosingTeam().hashCode() : 0);
		result = 31 * result + (getPenalties() != null ? getPenalties().hashCode() : 0);
		result = 31 * result + (getPeriodStatistics() != null ? getPeriodStatistics().hashCode() : 0);
		result = 31 * result + (getReferees() != null ? getReferees().hashCode() : 0);
		result = 31 * result + (getSecondStarPlayer() != null ? getSecondStarPlayer().hashCode() : 0);
		result = 31 * result + (getShootouts() != null ? getShootouts().hashCode() : 0);
		result = 31 * result + (getSkatersStatistics() != null ? getSkatersStatistics().hashCode() : 0);
		result = 31 * result + (getThirdStarPlayer() != null ? getThirdStarPlayer().hashCode() : 0);
		result = 31 * result + (getWinningTeam() != null ? getWinningTeam().hashCode() : 0);
		return result;
	}

	public void setAwayTeamCoach(final String awayTeamCoach) {
		this.awayTeamCoach = awayTeamCoach;
	}

	public void setAwayTeamScore(final Integer awayTeamScore) {
		this.awayTeamScore = awayTeamScore;
	}

	/**
	 * The setters store the reference they are given without copying, so a list passed in stays
	 * shared with the caller, and later changes on either side are seen by both.
	 */
	public void setAwayTeamScratches(final List<String> awayTeamScratches) {
		this.awayTeamScratches = awayTeamScratches;
	}

	public void setCurrentPeriod(final Integer currentPeriod) {
		this.currentPeriod = currentPeriod;
	}

	public void setCurrentPeriodTimeRemainingInSeconds(final Integer currentPeriodTimeRemainingInSeconds) {
		this.currentPeriodTimeRemainingInSeconds = currentPeriodTimeRemainingInSeconds;
	}

	public void setFirstStarPlayer(final GraphPlayer firstStarPlayer) {
		this.firstStarPlayer = firstStarPlayer;
	}

	public void setGameStatistics(final GameTeamStatistics gameStatistics) {
		this.gameStatistics = gameStatistics;
	}

	public void setGoaliesStatistics(final List<GoalieGameStats> goaliesStatistics) {
		this.goaliesStatistics = goaliesStatistics;
	}

	public void setGoals(final List<ScoringPlay> goals) {
		this.goals = goals;
	}

	public void setHomeTeamCoach(final String homeTeamCoach) {
		this.homeTeamCoach = homeTeamCoach;
	}

	public void setHomeTeamScore(final Integer homeTeamScore) {
		this.homeTeamScore = homeTeamScore;
	}

	public void setHomeTeamScratches(final List<String> homeTeamScratches) {
		this.homeTeamScratches = homeTeamScratches;
	}

	public void setLinesmen(final List<String> linesmen) {
		this.linesmen = linesmen;
	}

	public void setLosingTeam(final Team losingTeam) {
		this.losingTeam = losingTeam;
	}

	public void setPenalties(final List<GraphPlay> penalties) {
		this.penalties = penalties;
	}

	public void setPeriodStatistics(final List<PeriodTeamStatistics> periodStatistics) {
		this.periodStatistics = periodStatistics;
	}

	public void setReferees(final List<String> referees) {
		this.referees = referees;
	}

	public void setSecondStarPlayer(final GraphPlayer secondStarPlayer) {
		this.secondStarPlayer = secondStarPlayer;
	}

	public void setShootouts(final List<ShootoutGoal> shootouts) {
		this.shootouts = shootouts;
	}

	public void setSkatersStatistics(final List<GraphSkaterStatistics> skatersStatistics) {
		this.skatersStatistics = skatersStatistics;
	}

	public void setThirdStarPlayer(final GraphPlayer thirdStarPlayer) {
		this.thirdStarPlayer = thirdStarPlayer;
	}

	public void setWinningTeam(final Team winningTeam) {
		this.winningTeam = winningTeam;
	}

	@Override
	public String toString() {
		// Reads the fields directly, not through the getters, and renders nested objects and lists
		// through their own toString, so the output length grows with the goal, penalty and
		// statistics lists.
		return "GraphGameBoxScore{" +
			"awayTeamCoach=" + awayTeamCoach +
			", awayTeamScore=" + awayTeamScore +
			", awayTeamScratches=" + awayTeamScratches +
			", currentPeriod=" + currentPeriod +
			", currentPeriodTimeRemainingInSeconds=" + currentPeriodTimeRemainingInSeconds +
			", firstStarPlayer=" + firstStarPlayer +
			", gameStatistics=" + gameStatistics +
			", goaliesStatistics=" + goaliesStatistics +
			", goals=" + goals +
			", homeTeamCoach=" + homeTeamCoach +
			", homeTeamScore=" + homeTeamScore +
			", homeTeamScratches=" + homeTeamScratches +
			", linesmen=" + linesmen +
			", losingTeam=" + losingTeam +
			", penalties=" + penalties +
			", periodStatistics=" + periodStatistics +
			", referees=" + referees +
			", secondStarPlayer=" + secondStarPlayer +
			", shootouts=" + shootouts +
			", skatersStatistics=" + skatersStatistics +
			", thirdStarPlayer=" + thirdStarPlayer +
			", winningTeam=" + winningTeam +
			"}";
	}

	/**
	 * Goes through the copy constructor, so the result has its own lists and freshly constructed
	 * nested objects. Later setter calls or list edits on either instance do not affect the other.
	 */
	public GraphGameBoxScore newCopy() {
		return new GraphGameBoxScore(this);
	}

	public static Builder builder() {
		return new Builder();
	}

	/**
	 * base is copied at once through copyFrom, so changes made to base afterwards are not seen by
	 * the builder's instance.
	 */
	public static Builder builder(final GameSummary base) {
		return new Builder(base);
	}

	public static class Builder {
		/**
		 * Created once per builder and never replaced.
		 */
		private final GraphGameBoxScore game;

		public Builder() {
			this.game = new GraphGameBoxScore();
		}

		public Builder(final GameSummary game) {
			this.game = new GraphGameBoxScore(game);
		}
	}
}
