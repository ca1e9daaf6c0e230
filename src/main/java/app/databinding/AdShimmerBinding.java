/*
 * Base for the generated binding of the ad shimmer layout. It exposes the ad container, a shimmer
 * loading view and a title text view as public fields, and holds a protected AdsHolder view model
 * for subclasses. Callers create it through the static inflate methods, which hand layout
 * inflation to the data binding runtime.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dordetro.app.common.view.AdContainer;
import com.facebook.shimmer.ShimmerFrameLayout;

import ads.AdsHolder;

public abstract class AdShimmerBinding extends ViewDataBinding {

    public final AdContainer adView;
    public final ShimmerFrameLayout loadingView;
    public final TextView titleView;
    protected AdsHolder viewModel;

    protected AdShimmerBinding(Object _bindingComponent, View _root, int _localFieldCount, AdContainer adContainer, ShimmerFrameLayout shimmerFrameLayout, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adContainer;
        this.loadingView = shimmerFrameLayout;
        this.titleView = textView;
    }

    /**
     * Uses the data binding default component, so this is the usual entry point when no custom
     * component has been set.
     */
    public static AdShimmerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AdShimmerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (AdShimmerBinding) ViewDataBinding.inflateInternal(inflater, app.resources.ResourceIdTable.ad_shimmer_view, root, attachToRoot, bindingComponent);
    }
}
