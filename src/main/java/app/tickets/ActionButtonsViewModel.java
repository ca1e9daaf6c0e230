/*
 * Exposes the tickets and wallet button states as a bindable model.
 */
package app.tickets;

import buttons.ObservableButtonState;
import bindable.BindableModel;

public interface ActionButtonsViewModel extends BindableModel {
    ObservableButtonState getTicketsButton();

    ObservableButtonState getWalletButton();
}
