/*
 * Read-only view of content, error and loading state; it extends data-binding Observable so views
 * can register property callbacks.
 */
package app.standings3;

import androidx.databinding.Observable;

import app.button.ErrorState2;
import app.button.LoadingState;
import app.viewmodel2.ViewModel2;

public interface ContentViewModel extends ViewModel2, Observable {
    StandingsViewModel getContent();

    ErrorState2 getError();

    LoadingState getLoadingIndicator();
}
