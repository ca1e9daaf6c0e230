/*
 * Read-only bindable contract for a header: a logo image plus title and subtitle texts.
 */
package app.account.form;

import bindable.BindableModel;
import app.button.ImageSource;
import app.model.state.TextModel;

public interface HeaderViewModel extends BindableModel {
    ImageSource getLogo();

    TextModel getSubTitle();

    TextModel getTitle();
}
