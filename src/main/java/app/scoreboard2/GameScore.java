/*
 * Mutable pair of home and away scores that implements ScoreSource. Equality is by value over both
 * scores, and a small builder's build() returns the very object it filled in.
 */
package app.scoreboard2;

public class GameScore  implements ScoreSource  {
    int homeScore;
    int awayScore;

    public GameScore( ) {
    }

    public static GameScoreBuilder builder() {
        return new GameScoreBuilder();
    }

    @Override
    public int getHomeScore() {
        return homeScore;
    }

    /**
     * Returns this, not a copy, so later setter calls also change any instance already handed out.
     */
    public GameScore build() {
        return this;
    }

    @Override
    public int getAwayScore() {
        return awayScore;
    }

    public void setAwayScore(int awayScore) {
        this.awayScore = awayScore;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // The cast is safe only because getClass matched above. The comparison then goes through
        // the ScoreSource getters.
        ScoreSource that = (ScoreSource) o;
        if (getAwayScore() != that.getAwayScore()) {
            return false;
        }
        return getHomeScore() == that.getHomeScore();
    }

    public void setHomeScore(int homeScore) {
        this.homeScore = homeScore;
    }

    @Override
    public int hashCode() {
        // Example: away 2 and home 3 give 31 * 2 + 3 = 65. Swapping to away 3 and home 2 gives 96,
        // so reversed scores hash differently.
        int result = getAwayScore();
        result = 31 * result;
        result += getHomeScore();
        return result;
    }

    @Override
    public String toString() {
        return "GameSeldeZaCardInitializerScore{" +
                "awayTeamScore=" + awayScore +
                ", homeTeamScore=" + homeScore +
                '}';
    }

    public static class GameScoreBuilder {
      /**
       * Each builder owns one GameScore. Calling build() twice returns the same instance, setters
       * called after build still change it, and any score never set stays 0.
       */
      private final GameScore  scores = new GameScore();

        public GameScoreBuilder setAwayScore(int awayScore) {
            scores.setAwayScore(awayScore);
            return this;
        }

        public GameScore build() {
            return scores.build();
        }

        public GameScoreBuilder setHomeScore(int homeScore) {
            scores.setHomeScore(homeScore);
            return this;
        }
    }

}
