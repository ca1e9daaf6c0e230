/*
 * Abstract data-binding class for an ad banner layout. It exposes the layout's ad container,
 * shimmer placeholder and title text view as final fields, plus a bindable AdsHolder view model.
 * The static inflate methods pass the layout id to ViewDataBinding.inflateInternal, which creates
 * the concrete subclass that fills these fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.AppResources;

import ads.AdsHolder;

import com.dordetro.app.common.view.AdContainer;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class AdBannerBinding7 extends ViewDataBinding {

    @NonNull
    public final AdContainer adContainer;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final TextView titleView;

    @Bindable
    protected AdsHolder viewModel;

    protected AdBannerBinding7(Object _bindingComponent, View _root, int _localFieldCount, AdContainer adContainer, ShimmerFrameLayout shimmerLayout, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.shimmerLayout = shimmerLayout;
        this.titleView = titleView;
    }

    @NonNull
    public static AdBannerBinding7 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Falls back to the default binding component registered with DataBindingUtil, which is
        // null when none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdBannerBinding7 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // inflateInternal is generic, so its result takes this method's return type without an
        // explicit cast.
        return ViewDataBinding.inflateInternal(inflater, AppResources.ResourceIdTable.O, root, attachToRoot, component);
    }
}
