/*
 * Read contract for a dialog's images, texts, buttons, error and loading state, joined with the
 * Dialog, BindableItem and ObservableView types.
 */
package app.button;

import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import items.BindableItem;

public interface DialogState extends Dialog , BindableItem, ObservableView<ViewContract> {
    ImageSource getHeaderImage();

    ImageSource getLogoImage();

    ButtonViewModel getCollapsedCloseButton();

    TextModel getHtmlDescription();

    LoadingState getLoading();

    ButtonViewModel getCloseButton();

    ErrorState2 getError();

    TextModel getCollapsedTitle();

    void showMessage(String link);

    ImageSource getHeaderBackgroundImage();

    /**
     * Each of onStop, stop, onStart and start forwards explicitly to ObservableView's
     * implementation.
     */
    @Override
    default void onStop() {
        ObservableView.super.onStop();
    }

    @Override
    default void stop() {
        ObservableView.super.stop();
    }

    @Override
    default void onStart() {
        ObservableView.super.onStart();
    }

    @Override
    default void start() {
        ObservableView.super.start();
    }
}
