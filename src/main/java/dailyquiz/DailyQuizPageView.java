package dailyquiz;

import quiz.di.QuizNavigationListener;
import app.quiz.pooldialog.DailyQuizPoolDialogNavigationData;

/**
 * A page view that can hide its content, show an error message, show the page for the given
 * navigation data or show the replay ad.
 */
public interface DailyQuizPageView extends QuizNavigationListener {
  void hideContent();

  void showErrorMessage(String message);

  void showPage(DailyQuizPoolDialogNavigationData navigationData);

  void showReplayAd(String adId);
}
