/*
 * Actions a challenge screen can request: route-based navigation, details, share and profile, plus
 * showing one result or a monthly summary, on top of inherited article callbacks.
 */
package app.challenges;

import app.deeplink2.ArticleCallbacks;
import app.model.quiz.ChallengeSummary;
import app.model.quiz.MonthlyProgressSummary;
import app.route.Route;

public interface ChallengeActions extends ArticleCallbacks {
    void navigateTo(Route route);

    void openDetails(Route route);

    void showResult(ChallengeSummary challengeSummary);

    void openShare(Route route);

    void openProfile(Route route);

    void showSummary(MonthlyProgressSummary monthlyProgressSummary);
}
