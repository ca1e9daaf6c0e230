/*
 * Read-only view of the stats tab content: the players section, goalie section, ad holder and
 * comparative standing section.
 */
package app.gamedetails2;

import ads.AdsHolder;
import bindable.BindableModel;
import app.peltevo.ComparisonSection;
import app.roster2.Goalies;

public interface StatsContainer extends BindableModel {
	PlayerStats getPlayerStats();
	Goalies getGoaliesStats();
	AdsHolder getAd();
	ComparisonSection getComparativeStanding();
}
