/*
 * Read-only view of one challenge card: its ChallengeType and one getter per kind of content, such
 * as quizzes, post-game, predictor or ad. ChallengeModel implements it from keyed state.
 */
package app.challenges;

import androidx.databinding.Observable;

import ads.AdsHolder;
import app.feed2.Feed;
import app.model.CardContent;
import app.model.quiz.BlurViewModel;
import app.viewmodel2.ViewModel2;
import feed.gamecard.GameFeedItemModel;

public interface Challenge extends ViewModel2, Observable {
    Feed getSurpriseQuiz();

    BlurViewModel getDailyQuiz();

    CardContent getPostGame();

    Feed getRendezVousQuiz();

    AdsHolder getAd();

    GameFeedItemModel getOnTheFlyChallenge();

    ChallengeType getType();

    CardContent getPredictor();
}
