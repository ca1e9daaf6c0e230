/*
 * Read-only view of the More tab's content as a TabScreen. MoreTabImpl implements each getter by
 * looking up a key in its state, and values are written through MoreTabImpl.Builder.
 */
package app.moretab;

import app.button.ImageSource;
import app.home.TabScreen;
import app.home2.HomeView;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;

import ads.AdsHolder;

public interface MoreTabModel extends TabScreen {
    ButtonViewModel getTermsAndConditions();
    TextModel getPromoText();
    ButtonViewModel getPrivacyPolicy();
    HomeView getHeader();
    ImageSource getDeveloperLogo();
    AdsHolder getAd();
    SectionList getSections();
    ImageSource getPromoLogo();
    TextModel getVersionNumber();
    TextModel getBuildNumber();
}
