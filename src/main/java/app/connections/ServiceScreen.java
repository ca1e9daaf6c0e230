/*
 * Observable view model contract for a service screen: logo, title, sub-text, name and email
 * texts, two buttons and a nested connection state.
 */
package app.connections;

import androidx.databinding.Observable;

import app.button.ButtonState;
import app.button.ImageSource;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import app.viewmodel2.ViewModel2;

public interface ServiceScreen extends ViewModel2, Observable {
    ConnectionState getConnectedState();

    TextModel getServiceTitle();

    TextModel getSubText();

    ButtonViewModel getSecondaryButton();

    ButtonState getPrimaryButton();

    ImageSource getLogo();

    TextModel getEmail();

    TextModel getName();
}
