/*
 * Serializable view of one season's regular and playoff skater statistics.
 */
package app.graph;

import java.io.Serializable;

public interface SeasonSplits extends Serializable {
    SkaterSeasonStats getPlayoff();

    SkaterSeasonStats getRegular();

    SeasonRange getSeason();
}
