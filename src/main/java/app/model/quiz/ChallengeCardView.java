/*
 * The contract a challenge card model exposes: update and setLoadingState change its state, and
 * the getters return the values a bound view reads.
 */
package app.model.quiz;

import bindable.BindableModel;
import app.button.LoadingState;
import app.model.state.TextModel;

public interface ChallengeCardView extends BindableModel {
    void update(app.model.quiz.ChallengeTier tier, int points, boolean hasLost, boolean isLocked);

    Boolean getHasLost();
    LoadingState getLoading();
    app.model.quiz.ChallengeTier getTier();
    TextModel getName();
    TextModel getPointsValue();

    void setLoadingState(boolean isLoading, boolean isLocked);
    TextModel getPointsLabel();
}
