/*
 * Read-only, serializable contract for a player profile: names and ids, birth data, physical
 * measurements, draft info, position, biography and quote, image URLs including home and away
 * action-shot lists, and both goalie and skater statistics for the current season and for the
 * career. Only getters are declared, so implementations decide mutability. The boxed Integer types
 * let age, number and weight be null.
 */
package app.graph;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public interface PlayerInfo extends Serializable {
    public String getAcquisition();
    public String getActionShotImageUrl();
    public Integer getAge();
    public List<String> getAwayActionShotImageUrls();
    public String getBiography();
    public Date getBirthDate();
    public Location2 getBirthPlace();
    public DraftPick getDraftInfo();
    public String getFirstName();
    public SeasonStats getGoalieCurrentSeasonStatistics();
    public CareerStats getGoalieStatistics();
    public String getHeadShotCutImageUrl();
    public String getHeadShotFullImageUrl();
    public String getHeightInFeet();
    public List<String> getHomeActionShotImageUrls();
    public String getId();
    public String getInjury();
    public String getLastName();
    public String getNickname();
    public Integer getNumber();
    public PlayerPosition getPosition();
    public String getQuote();
    public String getShootsCatches();
    public SeasonSplits getSkaterCurrentSeasonStatistics();
    public CareerStatistics getSkaterStatistics();
    public String getTrackingId();
    public String getTwitterHandle();
    public Integer getWeightInLbs();
}
