/*
 * Read-only contract for an account section: a member card, loading and error states, and a
 * show-account button with its own loading state and indicator image.
 */
package app.home2;

import bindable.BindableModel;
import app.button.ErrorState2;
import app.button.ImageSource;
import app.button.LoadingState;
import app.indicator.ButtonViewModel;

public interface AccountView extends BindableModel {
    MemberCard getClub1909MemberCard();

    LoadingState getLoading();

    ErrorState2 getError();

    ButtonViewModel getShowAccountButton();

    LoadingState getShowAccountLoading();

    ImageSource getShowAccountButtonIndicator();
}
