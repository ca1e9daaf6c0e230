/*
 * Bindable standing rank: number, ordinal suffix and info text.
 */
package app.standings2;

import app.model.state.TextModel;
import bindable.BindableModel;

public interface StandingPosition extends BindableModel {
    TextModel getInfo();

    TextModel getNumber();

    TextModel getNumberSuffix();
}
