package app.stats;

import java.util.List;

/**
 * showTable and showTableSorted take identical parameter lists.
 */
public interface StatsCallback
{
    void showTable(String p0, PlayerStat p1, boolean p2, List p3);
    
    void showTableSorted(String p0, PlayerStat p1, boolean p2, List p3);
    
    void showSeasonStats(String p0, String p1, List p2);
    
    void showTitle(String p0);
}
