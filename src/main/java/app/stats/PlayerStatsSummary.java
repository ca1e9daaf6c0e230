/*
 * Bindable player-stats summary with goals, a stat list, a team id and refresh.
 */
package app.stats;

import bindable.BindableModel;

import java.util.List;

public interface PlayerStatsSummary extends BindableModel {
    Integer getGoals();

    List getStats();

    Integer getTeamId();

    void refresh();
}
