/*
 * Static club card with no data source: its properties are set once in the constructor, both tap
 * targets run an EmptyCallback, and refresh does nothing.
 */
package app.club;

import te.ComponentFactory;

import app.deeplink2.EmptyCallback;

import id.ImageResource;
import localization.LocalizedStringSource;
import app.constants.LocalizedStringKey;

public class GuestViewModel extends ClubViewModelBase {
    @Override
    public void refresh() {
    }

    public GuestViewModel(LocalizedStringSource translations) {
        // The balance is a fixed literal text, the login label is empty, and the loading state is
        // created with false, unlike in ClubViewModel.
        edit().withClub1909Logo(ComponentFactory.createIconButtonStyle(ImageResource.CLUB_1909_LOGO, new EmptyCallback())).withPointsBalance(ComponentFactory.createTextStyle("856")).withPointsLabel(ComponentFactory.createTextStyle(translations.getString(LocalizedStringKey.CLUB1909_BALANCE_POINTS_LABEL))).withPointsLogo(ComponentFactory.createResourceImageFromIcon(ImageResource.CLUB_1909_LOGO_3_LINES)).withLoading(ComponentFactory.createNegatedState(false)).withLoginButton(ComponentFactory.createTextButton("", new EmptyCallback())).apply();
    }
}
