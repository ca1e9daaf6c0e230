/*
 * Receives display requests for the stats screen: a filtered, sorted player table, one player's
 * season stats, or a title.
 */
package app.stats;

import java.util.List;

public interface StatsCallback
{
    void showTable(String filterText, PlayerStat sortColumn, boolean sortAscending, List players);
    
    void showTableSorted(String filterText, PlayerStat sortColumn, boolean sortAscending, List players);
    
    void showSeasonStats(String filterText, String playerId, List playerIds);
    
    void showTitle(String filterText);
}
