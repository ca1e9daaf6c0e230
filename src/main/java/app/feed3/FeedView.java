/*
 * Screen callbacks for showing a title, an error or a dialog, and for opening articles, videos,
 * games, quizzes or sponsors or pinning, each by Route, on top of ResultHandler and
 * ArticleCallbacks.
 */
package app.feed3;

import app.button.ResultHandler;
import app.deeplink2.ArticleCallbacks;
import app.model.quiz.ChallengeSummary;
import app.model.quiz.MonthlyProgressSummary;
import app.route.Route;

public interface FeedView extends ResultHandler, ArticleCallbacks {
  void showTitle(String title);

  void openArticle(Route route);

  void openVideo(Route route);

  void showError(MonthlyProgressSummary progressSummary);

  void onPin(Route route);

  void openGame(Route route);

  void openQuiz(Route route);

  void showDialog(ChallengeSummary challengeSummary);

  void openSponsor(Route route);
}
