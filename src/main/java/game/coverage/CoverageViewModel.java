package game.coverage;

import androidx.databinding.Observable;

import app.button.ErrorState;
import app.button.LoadingState;
import app.model.state.TextModel;
import app.viewmodel2.ViewModel2;
import items.BindableItem;

/**
 * View Model for the Coverage tab in Game Details
 */
public interface CoverageViewModel extends ViewModel2, Observable, ErrorState, BindableItem {

    /**
     * PelteVoViewModel holds the listener weakly, so callers must keep their own strong
     * reference.
     */
    void setListener(CoverageListener listener);

    CoverageContainer getContainer();

    void refresh();

    TextModel getTitle();

    LoadingState getLoading();
}
