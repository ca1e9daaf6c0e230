/*
 * Exposes the game card's loading, error and game sub-models as an observable view model.
 */
package app.game;

import androidx.databinding.Observable;

import app.button.ErrorState2;
import app.button.LoadingState;
import app.viewmodel2.ViewModel2;

public interface GameViewModel extends ViewModel2, Observable {

  LoadingState getLoading();

  ErrorState2 getError();

  GameFields getGame();
}
