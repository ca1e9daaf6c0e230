/*
 * Turns a MonthlyProgressSummary into the navigation data for the daily quiz pool dialog:
 * progression count and total go into view data, and the last winner, when present, becomes
 * LastWinnerData.
 */
package app.ui2;

import app.graph.ChallengeWinner;
import app.model.quiz.MonthlyProgressSummary;
import app.quiz.LastWinnerData;
import app.quiz.MonthlyProgressionViewData;
import app.quiz.pooldialog.DailyQuizPoolDialogNavigationData;

import kotlin.jvm.internal.Intrinsics;

public abstract class ProgressionMapperKt {
    public static final DailyQuizPoolDialogNavigationData toNavigationData(MonthlyProgressSummary summary) {
        Intrinsics.checkNotNullParameter(summary, "<this>");
        MonthlyProgressionViewData viewData = new MonthlyProgressionViewData(summary.getMonthlyProgressionCount(), summary.getMonthlyProgressionTotal());
        // Stays null when the summary has no last winner, and the navigation data then carries
        // that null.
        LastWinnerData lastWinnerData = null;
        ChallengeWinner lastWinner = summary.getLastWinner();
        if (lastWinner != null) {
            String name = lastWinner.getName();
            // Name and reward description must be non-null; either being null throws
            // NullPointerException here.
            Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
            String rewardDescription = lastWinner.getRewardDescription();
            Intrinsics.checkNotNullExpressionValue(rewardDescription, "getRewardDescription(...)");
            lastWinnerData = new LastWinnerData(name, rewardDescription);
        }
        return new DailyQuizPoolDialogNavigationData(viewData, lastWinnerData);
    }
}
