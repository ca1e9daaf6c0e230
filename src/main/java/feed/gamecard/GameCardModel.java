/*
 * Read-only view of a game card's four display parts, each declared non-null, on top of
 * ViewModel2.
 */
package feed.gamecard;

import androidx.annotation.NonNull;

import app.button.ImageSource;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import app.viewmodel2.ViewModel2;

public interface GameCardModel extends ViewModel2 {
    @NonNull TextModel getLogoLabel();

    @NonNull TextModel getDescriptionLabel();

    @NonNull ImageSource getLogo();

    @NonNull ButtonViewModel getActionButton();
}
