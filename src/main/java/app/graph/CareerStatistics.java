/*
 * Read-only, serializable view of a career: playoff and regular-season totals, each with its list
 * of per-season team statistics.
 */
package app.graph;

import java.io.Serializable;
import java.util.List;

public interface CareerStatistics extends Serializable {
  SkaterSeasonStats getPlayoffCareer();

  List<TeamSeasonStatistics> getPlayoffSeasons();

  SkaterSeasonStats getRegularCareer();

  List<TeamSeasonStatistics> getRegularSeasons();
}
