/*
 * Declares the binding shape for a layout that pairs a CommonAdBannerView with four other binding
 * objects (header, details, body, footer), each a public final field assigned once in the
 * constructor. Subclasses supply setViewModel for a PlayerProfile.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dordetro.app.common.view.CommonAdBannerView;

import app.buttonlist.PlayerProfile;

public abstract class AdBannerBinding6 extends ViewDataBinding {

    public final CommonAdBannerView adBanner;
    public final FiveButtonBinding body;
    public final PlayerStatsBinding details;
    public final GroupBinding footer;
    public final TitleSubtitleBinding header;
    protected PlayerProfile viewModel;

    protected AdBannerBinding6(Object _bindingComponent, View _root, int _localFieldCount
        , CommonAdBannerView adBanner, TitleSubtitleBinding header
        , PlayerStatsBinding details, GroupBinding footer
        , FiveButtonBinding body
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adBanner = adBanner;
        this.header = header;
        this.details = details;
        this.footer = footer;
        this.body = body;
    }
    /**
     * getViewModel only reads the protected viewModel field, so it returns null until an
     * implementation of this method assigns that field.
     */
    public abstract void setViewModel(PlayerProfile viewModel);

    public PlayerProfile getViewModel() {
        return viewModel;
    }
}
