/*
 * Ads item that starts shown and supplies the text and sameness test used when items are diffed.
 */
package ads;

import app.button.DiffItem;

import app.deeplink2.ObjectUtils;

public class AdsViewModel extends AdsHolderBase {


    AdsViewModel() {
        this.setHidden(false);
    }

    /**
     * Concatenates both unit ids with no separator when both ads exist, uses the one present
     * otherwise, and gives an empty string with neither; ids "p1" and "t1" give "p1t1", and a null
     * id is appended as "null".
     */
    @Override
    public String getText2() {
        if(this.getPhoneAd() != null && this.getTabletAd() != null) {
            return this.getPhoneAd().getAdUnitId() + this.getTabletAd().getAdUnitId();
        } else if(this.getPhoneAd() != null) {
            return this.getPhoneAd().getAdUnitId();
        } else if(this.getTabletAd() != null) {
            return this.getTabletAd().getAdUnitId();
        }

        return "";
    }

    /**
     * Only another AdsViewModel can match. Both ad pairs must pass ObjectUtils.areEqual; the id
     * and size checks then count a missing ad on either side as matching and otherwise require
     * equal ids and equal sizes.
     */
    @Override
    public boolean isSameAs(DiffItem other) {
        if(!(other instanceof AdsViewModel))
            return false;

        AdsHolderBase o = (AdsViewModel) other;

        //If an item doesn't exists we'll consider it the same
        boolean adSizeSameAsPhone = this.getPhoneAd() == null || o.getPhoneAd() == null || (ObjectUtils.areEqual(this.getPhoneAd().getAdUnitId(), o.getPhoneAd().getAdUnitId()) && ObjectUtils.areEqual(this.getPhoneAd().getAdSize(), o.getPhoneAd().getAdSize()));
        boolean adSizeSameAsTab = this.getTabletAd() == null || o.getTabletAd() == null || (ObjectUtils.areEqual(this.getTabletAd().getAdUnitId(), o.getTabletAd().getAdUnitId()) && ObjectUtils.areEqual(this.getTabletAd().getAdSize(), o.getTabletAd().getAdSize()));

        return ObjectUtils.areEqual(this.getPhoneAd(), o.getPhoneAd())
            && ObjectUtils.areEqual(this.getTabletAd(), o.getTabletAd())
            && adSizeSameAsPhone
            && adSizeSameAsTab;
    }
}
