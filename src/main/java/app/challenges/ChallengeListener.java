/*
 * Receives events from challenge screens: answers, shares, votes, back presses, feed refreshes,
 * section changes, results, retries and errors. Many methods take unnamed positional strings, so
 * callers and implementations must agree on their order.
 */
package app.challenges;

import app.constants.LocalizedStringKey;
import app.feed.challenge.BadgeUiState;
import app.feed2.QuizState;
import app.model.quiz.ChallengeSummary;
import app.model.quiz.MonthlyProgressSummary;
import app.operation.ErrorInfo;
import predictor.PredictorItem;

public interface ChallengeListener {
     void onAnswerSubmitted(String first, String second, String third, String fourth, BadgeUiState uiState);

     void onBackPressed();

     /**
      * index is a boxed Integer and may be null, unlike the primitive ints of onScoreUpdated.
      */
     void onChallengeOpened(String first, String second, String third, String fourth, Integer index, PredictorItem predictorItem, FeedSection feedSection);

     void onChallengeShared(String first, String second, String third, Integer index, PredictorItem predictorItem, FeedSection feedSection);

     void onClose2();

     void onError(ErrorInfo errorInfo);

     void onFeedRefresh(String text, FeedSection feedSection);

     void onItemClicked(String text, ChallengesListener challengesListener);

     void onPairSelected(LocalizedStringKey firstKey, LocalizedStringKey secondKey);

     void onPlayerAction(ChallengeSummary challengeSummary);

     void onResultReceived(MonthlyProgressSummary monthlyProgressSummary);

     void onRetry();

     /**
      * All three counts are primitive ints, so no null can reach an implementation.
      */
     void onScoreUpdated(String text, int first, int second, int third);

     void onSectionChanged(String text, FeedSection feedSection);

     void onShareRequested(String first, String second, String third, String fourth, QuizState quizState);

     void onTextChanged(String first, String second);

     void onVoteCast(String first, int index, String second, boolean flag);
}
