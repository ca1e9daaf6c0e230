/*
 * Contract for a game-details tab view model: it is observable and refreshable, has error state,
 * and exposes a title, a stats container and analytics tracking hooks.
 */
package app.gamedetails2;

import androidx.databinding.Observable;

import app.ui.cell.Refreshable;
import app.button.ErrorState;
import app.model.state.TextModel;
import app.viewmodel2.ViewModel2;

public interface GameDetailsTab extends ViewModel2, Observable, ErrorState, Refreshable {
  void trackSkaters();
  StatsContainer getContainer();
  TextModel getTitle();
    void refreshIfNeeded();
    void trackGoalies();
}
