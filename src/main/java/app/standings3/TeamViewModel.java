/*
 * Read side of one team row: position, clinch indicator, logo and code, exposed as a bindable
 * model.
 */
package app.standings3;

import app.button.ImageSource;
import app.model.state.TextModel;
import bindable.BindableModel;

public interface TeamViewModel extends BindableModel {
    TextModel getTeamPosition();

    TextModel getClinchIndicator();

    ImageSource getTeamLogo();

    TextModel getTeamCode();

}
