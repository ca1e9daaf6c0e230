/*
 * Read-only view of a player row: name, number and position as TextModel, plus injured and
 * country-flag images, observable for data binding.
 */
package app.recycler;

import androidx.databinding.Observable;

import app.button.ImageSource;
import app.model.state.TextModel;
import app.viewmodel2.ViewModel2;

public interface PlayerViewModel extends ViewModel2,Observable {

    TextModel getName();

    TextModel getNumber();

    TextModel getPosition();

    ImageSource getInjuredIcon();
    ImageSource getCountryFlag();
}
