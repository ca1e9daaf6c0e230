/*
 * Read-only contract that exposes one MonthlyPoolState as the daily quiz challenge.
 */
package app.api;

import app.graph.MonthlyPoolState;

public interface HasDailyQuizUserChallenge {
    MonthlyPoolState getDailyQuizUserChallenge();
}
