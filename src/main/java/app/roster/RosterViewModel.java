/*
 * Observable view model for the roster container: its error state, loading indicator and section
 * list.
 */
package app.roster;

import androidx.databinding.Observable;

import app.button.ErrorState2;
import app.button.LoadingState;
import app.viewmodel2.ViewModel2;

public interface RosterViewModel extends ViewModel2, Observable {
    ErrorState2 getError();

    LoadingState getLoadingIndicator();

    RosterSections getRosterListContainer();
}
