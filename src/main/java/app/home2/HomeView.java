/*
 * Bindable home model nesting a login section and an account container.
 */
package app.home2;

import bindable.BindableModel;

public interface HomeView extends BindableModel {
    LoginView getClub1909LoginSection();

    AccountView getCardContainer();
}
