/*
 * Read-only accessors for the punctual quiz view's texts, header images, back button and event
 * listener, built on BindableModel.
 */
package app.card2;

import app.button.ColoredItem;
import app.club.PointsViewState;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import bindable.BindableModel;

public interface PunctualQuizView extends BindableModel {
    TextModel getSubtitle();
    TextModel getTitleText();
    TextModel getDescriptionText();
    PointsViewState getHeaderIcon();
    TextModel getCloseText();
    TextModel getStartButtonText();
    TextModel getWarningText();
    ButtonViewModel getBackButton();
    PointsViewState getHeaderBackgroundImage();
    TextModel getPoweredByText();
    ColoredItem getEventListener();
}
