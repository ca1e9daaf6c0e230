/*
 * Abstract data-binding base for the ad detail layout. It keeps one public final reference per
 * exposed view, including an ad banner, a nested scroll view, an item RecyclerView and an included
 * header binding. It also keeps the MoreTabModel view model that a concrete subclass receives
 * through setViewModel. Callers create it through the static inflate methods, which pass the
 * layout resource to ViewDataBinding.inflateInternal. The library then builds the concrete
 * subclass and hands the views to the protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dordetro.app.common.view.AdNestedScrollView;
import com.dordetro.app.common.view.CommonAdBannerView;

import app.moretab.MoreTabModel;
import app.resources.ResourceIdTable;

public abstract class AdDetailBinding extends ViewDataBinding {

    public final CommonAdBannerView adBanner;
    public final ConstraintLayout rootLayout;
    public final TextView headerText;
    public final SingleFieldBinding3 includedHeader;
    public final View dividerTop;
    public final View dividerBottom;
    public final ImageView logoImage;
    public final TextView titleText;
    public final ImageView iconImage;
    public final TextView subtitleText;
    public final RecyclerView itemsList;
    public final AdNestedScrollView scrollView;
    public final TextView infoText;
    public final TextView footerText;

    /**
     * Java leaves this null until a subclass assigns it; being protected, only subclasses and this
     * package can write it.
     */
    protected MoreTabModel mViewModel;

    protected AdDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              CommonAdBannerView adBanner, ConstraintLayout rootLayout,
                              TextView headerText, SingleFieldBinding3 includedHeader,
                              View dividerTop, View dividerBottom, ImageView logoImage,
                              TextView titleText, ImageView iconImage, TextView subtitleText,
                              RecyclerView itemsList, AdNestedScrollView scrollView,
                              TextView infoText, TextView footerText) {
        // The base ViewDataBinding must be set up first; _localFieldCount tells it how many
        // observable registration slots the subclass will use.
        super(_bindingComponent, _root, _localFieldCount);
        this.adBanner = adBanner;
        this.rootLayout = rootLayout;
        this.headerText = headerText;
        this.includedHeader = includedHeader;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.itemsList = itemsList;
        this.scrollView = scrollView;
        this.infoText = infoText;
        this.footerText = footerText;
    }

    public abstract void setViewModel(MoreTabModel viewModel);

    public static AdDetailBinding inflate(LayoutInflater inflater) {
        // Delegates with the app-wide default DataBindingComponent, so any binding adapters
        // configured there apply to this layout.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AdDetailBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with a null parent and attachToRoot false, so the returned root gets no layout
        // params from a parent and the caller must add it to a view hierarchy itself.
        return ViewDataBinding.<AdDetailBinding>inflateInternal(
                inflater, ResourceIdTable.ad_detail, null, false, component);
    }
}
