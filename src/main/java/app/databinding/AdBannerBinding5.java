/*
 * Abstract binding for a layout that combines three ad banner views, a scroll view, a frame, a
 * button row and seven nested include bindings, with a bindable CoverageViewModel. A subclass
 * supplies setViewModel and the binding logic, while this class only holds the view references
 * handed to its constructor. The static inflate methods build an instance from the layout resource
 * ResourceIdTable.content without attaching it to a parent, so the caller must add the returned
 * root view to its hierarchy itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.ResourceIdTable;
import com.dordetro.app.common.view.AdNestedScrollView;
import com.dordetro.app.common.view.CommonAdBannerView;
import game.coverage.CoverageViewModel;

public abstract class AdBannerBinding5 extends ViewDataBinding {
    @NonNull
    public final com.dordetro.app.common.view.CommonAdBannerView topAdBanner;
    @NonNull
    public final com.dordetro.app.common.view.CommonAdBannerView middleAdBanner;
    @NonNull
    public final com.dordetro.app.common.view.CommonAdBannerView bottomAdBanner;
    @NonNull
    public final ListHeaderBinding adContainer;
    @NonNull
    public final android.widget.FrameLayout contentFrame;
    @NonNull
    public final android.widget.LinearLayout buttonRow;
    @NonNull
    public final TextImageTextBinding includedContent;
    @NonNull
    public final OverlayBinding2 includedHeader;
    @NonNull
    public final RecyclerViewBinding2 includedFooter;
    @NonNull
    public final HeaderItemBinding includedSidebar;
    @NonNull
    public final PageIndicatorBinding2 includedMenu;
    @NonNull
    public final com.dordetro.app.common.view.AdNestedScrollView scrollView;
    @NonNull
    public final RecyclerListBinding includedToolbar;

    /**
     * Holds the model last passed to setViewModel and is null until then; the Bindable annotation
     * lets changes to it be announced by property id.
     */
    @Bindable
    protected CoverageViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable objects a subclass may register
     * for change tracking; each view argument is stored once into a final field and is never
     * reassigned.
     */
    protected AdBannerBinding5(Object _bindingComponent, View _root, int _localFieldCount
        , com.dordetro.app.common.view.CommonAdBannerView topAdBanner
        , com.dordetro.app.common.view.CommonAdBannerView middleAdBanner
        , com.dordetro.app.common.view.CommonAdBannerView bottomAdBanner
        , ListHeaderBinding adContainer
        , android.widget.FrameLayout contentFrame
        , android.widget.LinearLayout buttonRow
        , TextImageTextBinding includedContent
        , OverlayBinding2 includedHeader
        , RecyclerViewBinding2 includedFooter
        , HeaderItemBinding includedSidebar
        , PageIndicatorBinding2 includedMenu
        , com.dordetro.app.common.view.AdNestedScrollView scrollView
        , RecyclerListBinding includedToolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topAdBanner = topAdBanner;
        this.middleAdBanner = middleAdBanner;
        this.bottomAdBanner = bottomAdBanner;
        this.adContainer = adContainer;
        this.contentFrame = contentFrame;
        this.buttonRow = buttonRow;
        this.includedContent = includedContent;
        this.includedHeader = includedHeader;
        this.includedFooter = includedFooter;
        this.includedSidebar = includedSidebar;
        this.includedMenu = includedMenu;
        this.scrollView = scrollView;
        this.includedToolbar = includedToolbar;
    }

    public abstract void setViewModel(@Nullable CoverageViewModel viewModel);

    @NonNull
    public static AdBannerBinding5 inflate(@NonNull LayoutInflater inflater) {
        // Uses the app-wide default binding component, which is null unless one was set through
        // DataBindingUtil.setDefaultComponent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdBannerBinding5 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false leaves the view detached; the cast assumes the
        // layout maps to this binding type and throws ClassCastException otherwise.
        return (AdBannerBinding5)ViewDataBinding.inflateInternal(inflater, ResourceIdTable.content, null, false, component);
    }
}
