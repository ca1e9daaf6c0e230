/*
 * Contract for a progression model: setters driven by counts and tier, and getters read by bound
 * views.
 */
package app.model.quiz;

import bindable.BindableModel;
import app.model.state.TextModel;

public interface ProgressionView extends BindableModel {
    void setProgress(int count, int total);
    void setTierAndProgress(ChallengeTier tier, int count, int total);
    void setHidden(boolean value);

    double getProgressionValue();
    TextModel getLabel();
    ChallengeTier getTier();


}
