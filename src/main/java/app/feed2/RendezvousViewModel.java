/*
 * Read-only view of the rendezvous card's logo, message, three buttons and tap action. Extending
 * androidx Observable lets data binding register change callbacks.
 */
package app.feed2;

import androidx.databinding.Observable;

import app.viewmodel2.ViewModel2;
import app.indicator.ButtonViewModel;
import app.button.ButtonState;
import app.button.ImageSource;
import app.model.state.TextModel;
import action.Action;

public interface RendezvousViewModel extends ViewModel2, Observable {
    ImageSource getLogo();

    TextModel getMessage();

    ButtonState getActionButton();

    ButtonViewModel getRetryButton();

    ButtonViewModel getInfoButton();

    Action getTapAction();
}
