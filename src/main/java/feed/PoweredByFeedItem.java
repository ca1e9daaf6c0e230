/*
 * Fixed feed item that shows a localized powered by label with a default resource logo. Its diff
 * identity, texts and tracking id are constants, and attaching a view does nothing.
 */
package feed;

import te.ComponentFactory;
import app.button.DiffItem;
import app.constants.LocalizedStringKey;
import app.feed3.BellCenterView;

import localization.LocalizedStringSource;

import app.deeplink2.ObjectUtils;

public class PoweredByFeedItem extends BaseFeedItem {
    @Override
    public boolean isSameAs(DiffItem diffItem) {
        if (!(diffItem instanceof PoweredByFeedItem)) {
            return false;
        }
        PoweredByFeedItem poweredByFeedItem = (PoweredByFeedItem) diffItem;
        // Two items count as the same when the info texts and the logo URLs match; both are set in
        // the constructor, so the getters return values here.
        return ObjectUtils.areEqual(poweredByFeedItem.getInfo().getText(), getInfo().getText()) && ObjectUtils.areEqual(poweredByFeedItem.getSponsorLogo().getUrl(), getSponsorLogo().getUrl());
    }

    @Override
    public String getAnalyticsPage() {
        return null;
    }

    @Override
    public String getEmptyText() {
        return "Powered By";
    }

    @Override
    public String getFooterText() {
        return null;
    }

    @Override
    public String getHeaderText() {
        return "feed_type_sponsor";
    }

    /**
     * Returns a constant, so every instance shares one comparable id.
     */
    @Override
    public String getText2() {
        return "FEED_SPONSOR_COMPARABLE_ID";
    }

    @Override
    public String getTrackingId() {
        return "powered_by";
    }

    @Override
    public void attachView(BellCenterView centerView) {
    }

    public PoweredByFeedItem(LocalizedStringSource localizedStringSource) {
        // Info and logo are written in one transaction and applied together.
        newBuilder().setInfo(ComponentFactory.createTextStyleTrue(localizedStringSource.getString(LocalizedStringKey.POWERED_BY))).setSponsorLogo(ComponentFactory.createResourceImageDefault()).apply();
    }
}
