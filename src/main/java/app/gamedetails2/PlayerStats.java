/*
 * Read-only view of the players section: a title, a team picker, and the skater table shown for
 * the selected team.
 */
package app.gamedetails2;

import bindable.BindableModel;
import app.stats.PlayerStatsSummary;
import tabs.TabsView;
import app.model.state.TextModel;

public interface PlayerStats extends BindableModel {
	TabsView getTeamPicker();

	TextModel getTitle();

	PlayerStatsSummary getSkaterTable();
}
