/*
 * Mutable value object that holds one game snapshot for FastScrollerData and is filled through a
 * fluent Builder that writes straight into a single instance. equals and hashCode cover all five
 * fields, so two snapshots with the same time, period, scores and team code compare equal and hash
 * alike.
 */
package app.scoreboard2;

public class GameSeldeZaFastScrollerData
  implements FastScrollerData
{
  String time;
  int period;
  int awayTeamScore;
  int homeTeamScore;
  String teamCode;
  
  /**
   * Package-private, so code outside the package gets instances only through newBuilder.
   */
  GameSeldeZaFastScrollerData() {}
  
  public static Builder newBuilder()
  {
    return new Builder();
  }
  
  @Override
  public int getHomeTeamScore()
  {
    return this.homeTeamScore;
  }
  
  @Override
  public int getPeriod()
  {
    return this.period;
  }
  
  @Override
  public int getAwayTeamScore()
  {
    return this.awayTeamScore;
  }
  
  @Override
  public String getTime()
  {
    return this.time;
  }
  
  /**
   * Returns this same object, and Builder.build relies on it, so no copy is made.
   */
  public GameSeldeZaFastScrollerData self()
  {
    return this;
  }
  
  @Override
  public boolean equals(Object o)
  {
    if (this == o) {
      return true;
    }
    // The classes must match exactly, so a subclass instance never equals this one, even when
    // every field is the same.
    if ((o == null) || (getClass() != o.getClass())) {
      return false;
    }
    FastScrollerData that = (FastScrollerData)o;
    // This string check is null-safe: two null times match, but a null and a non-null time do not.
    if (getTime() != null ? !getTime().equals(that.getTime()) : that.getTime() != null) {
      return false;
    }
    if (getPeriod() != that.getPeriod()) {
      return false;
    }
    if (getAwayTeamScore() != that.getAwayTeamScore()) {
      return false;
    }
    if (getHomeTeamScore() != that.getHomeTeamScore()) {
      return false;
    }
    if (getTeamCode() != null ? !getTeamCode().equals(that.getTeamCode()) : that.getTeamCode() != null) {
      return false;
    }
    return true;
  }
  
  public void setAwayTeamScore(int awayTeamScore)
  {
    this.awayTeamScore = awayTeamScore;
  }
  
  public void setHomeTeamScore(int homeTeamScore)
  {
    this.homeTeamScore = homeTeamScore;
  }
  
  @Override
  public int hashCode()
  {
    // Each step multiplies by 31 and adds the next field. For example, a null time, period 2, away
    // 1, home 3 and a null team code go 0, then 2, then 63, then 1956, then 60636.
    int result = getTime() != null ? getTime().hashCode() : 0;
    result = 31 * result + getPeriod();
    result = 31 * result + getAwayTeamScore();
    result = 31 * result + getHomeTeamScore();
    result = 31 * result + (getTeamCode() != null ? getTeamCode().hashCode() : 0);
    return result;
  }
  
  public void setPeriod(int period)
  {
    this.period = period;
  }
  
  public void setTeamCode(String teamCode)
  {
    this.teamCode = teamCode;
  }
  
  public void setTime(String time)
  {
    this.time = time;
  }
  
  @Override
  public String getTeamCode()
  {
    return this.teamCode;
  }
  
  @Override
  public String toString()
  {
    return "GameSeldeZaFastScrollerData{time=" + this.time + ", period=" + this.period + ", awayTeamScore=" + this.awayTeamScore + ", homeTeamScore=" + this.homeTeamScore + ", teamCode=" + this.teamCode + "}";
  }
  
  public static class Builder
  {
    /**
     * Every setter writes into this one instance, and build hands out the same object, so setters
     * called after build still change it.
     */
    private final GameSeldeZaFastScrollerData data = new GameSeldeZaFastScrollerData();
    
    public Builder setAwayTeamScore(int awayTeamScore)
    {
      this.data.setAwayTeamScore(awayTeamScore);
      return this;
    }
    
    public GameSeldeZaFastScrollerData build()
    {
      return this.data.self();
    }
    
    public Builder setHomeTeamScore(int homeTeamScore)
    {
      this.data.setHomeTeamScore(homeTeamScore);
      return this;
    }
    
    public Builder setPeriod(int period)
    {
      this.data.setPeriod(period);
      return this;
    }
    
    public Builder setTeamCode(String teamCode)
    {
      this.data.setTeamCode(teamCode);
      return this;
    }
    
    public Builder setTime(String time)
    {
      this.data.setTime(time);
      return this;
    }
  }
}
