/*
 * Holds the views of a refreshable list screen: two Lottie animations, a progress bar, a recycler
 * view inside a refresh layout, and two included bindings for error and content. It inflates that
 * layout and keeps a FeedViewState field. setViewModel is left to the concrete subclass, which
 * turns the state into view changes.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.feed3.FeedViewState;
import app.resources.ResourceIdTable;

import com.airbnb.lottie.LottieAnimationView;
import com.dordetro.app.common.ad.AdRecyclerView;
import com.dinuscxj.refresh.RecyclerRefreshLayout;

public abstract class RefreshableListFragmentBinding extends ViewDataBinding {

    @NonNull
    public final LottieAnimationView lottieLoading;
    @NonNull
    public final LottieAnimationView lottieEmpty;
    @NonNull
    public final TextImageTextBinding errorLayout;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final DetailContentBinding contentLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final AdRecyclerView recyclerView;
    @NonNull
    public final RecyclerRefreshLayout refreshLayout;

    protected FeedViewState viewModel;

    /**
     * Stores each view and included binding found in the inflated layout; the local field count
     * goes to ViewDataBinding.
     */
    protected RefreshableListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView lottieLoading, LottieAnimationView lottieEmpty, TextImageTextBinding errorLayout, ConstraintLayout rootLayout, DetailContentBinding contentLayout,
                                             ProgressBar progressBar, AdRecyclerView recyclerView, RecyclerRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lottieLoading = lottieLoading;
        this.lottieEmpty = lottieEmpty;
        this.errorLayout = errorLayout;
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    /**
     * Inflates with the default DataBindingComponent.
     */
    @NonNull
    public static RefreshableListFragmentBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RefreshableListFragmentBinding inflateWithComponent(LayoutInflater inflater, Object component) {
        // A null parent with attachToRoot false inflates the layout detached, so the caller must
        // add the root view to its own container.
        return (RefreshableListFragmentBinding) ViewDataBinding.inflateInternal(inflater, ResourceIdTable.refreshable_list_fragment, null, false, component);
    }

    public abstract void setViewModel(@Nullable FeedViewState viewModel);

}
