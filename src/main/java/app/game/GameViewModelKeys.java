package app.game;

import app.button.ErrorState2;
import app.button.LoadingState;
import app.viewmodel2.NamedFieldKey;

/**
 * Field keys of the game header's view model (BaseGameViewModel): its error, game and loading state.
 */
public final class GameViewModelKeys {

    public static final NamedFieldKey error = new NamedFieldKey("error", "getError", "setError", ErrorState2.class);

    public static final NamedFieldKey game = new NamedFieldKey("game", "getGame", "setGame", GameFields.class);

    public static final NamedFieldKey loading = new NamedFieldKey("loading", "getLoading", "setLoading", LoadingState.class);

    private GameViewModelKeys() {
    }
}
