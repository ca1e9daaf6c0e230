package app.model.quiz;

import action.Action;
import app.button.ButtonState;
import app.button.ImageSource;
import app.challenges.ChallengeListener;
import app.feed3.BellCenterPresenter;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import bindable.BindableModel;

/**
 * The daily-quiz card and detail view model: tier, texts, blurred background, points and the
 * action button; it follows the screen's resume and pause. getType is the card size it was created with.
 */
public interface BlurViewModel extends BindableModel, BellCenterPresenter {

    ChallengeSize getType();

    Action getAction();

    ChallengeTier getTier();

    ImageSource getBackgroundImage();

    ButtonViewModel getLabel();

    ChallengeCardView getInfo();

    ChallengeCardView getChallengeCard();

    ButtonState getActionButton();

    TextModel getTitle();

    TextModel getDescription();

    ProgressionView getPoints();

    ImageSource getStatus();

    ButtonViewModel getSubtitle();

    void setQuizListener(ChallengeListener listener);

    void onResume();

    void onPause();

    void reset();
}
