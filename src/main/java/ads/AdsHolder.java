/*
 * Diffable, bindable item holding a title plus separate phone and tablet ad units.
 */
package ads;

import bindable.BindableModel;

import app.button.DiffItem;

import app.model.state.TextModel;

public interface AdsHolder extends DiffItem, BindableModel {
    TextModel getTitle();
    AdUnit getPhoneAd();
    AdUnit getTabletAd();
}
