/*
 * Contract for a table container holding goalie and skater stats summaries.
 */
package app.header;

import bindable.BindableModel;

import app.stats.PlayerStatsSummary;

public interface TableContainerViewModel extends BindableModel {

    public PlayerStatsSummary getGoalieTable();
    public PlayerStatsSummary getSkaterTable();
}
