/*
 * Holds typed references to the views of a feed screen layout, along with the ArticleScreen model
 * bound to it. The views include two ad banners, a shimmer layout, a logo and background image, a
 * recycler view, a scroll view, a title and a button container. They are public final fields, so
 * callers can reach them right after inflation. A subclass passes the views into the constructor
 * and implements setModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.article.ArticleScreen;

import com.dordetro.app.common.view.CommonAdBannerView;
import com.dordetro.app.common.view.VerticalScrollView;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class FeedScreenBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backgroundView;
    @NonNull
    public final CommonAdBannerView bottomAdBanner;
    @NonNull
    public final View contentView;
    @NonNull
    public final Guideline guideline;
    /**
     * This is the included layout's own binding, not a plain view, so its views and variables are
     * reached through it.
     */
    @NonNull
    public final IncludeArticleHeaderBinding headerView;
    @NonNull
    public final ImageView logoView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LinearLayout buttonContainer;
    @NonNull
    public final VerticalScrollView scrollView;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final CommonAdBannerView topAdBanner;
    /**
     * Storage for the bound ArticleScreen. This class never assigns it.
     */
    protected ArticleScreen mModel;

    /**
     * Left to a subclass, which decides how the model is stored and when the views are rebound.
     */
    public abstract void setModel(@Nullable ArticleScreen articleScreen);

    /**
     * Views are passed in a different order from the order the fields are declared, so callers
     * must follow this parameter list. localFieldCount goes straight to ViewDataBinding and sets
     * the number of observation slots.
     */
    protected FeedScreenBinding(Object bindingComponent, View root, int localFieldCount, CommonAdBannerView topAdBanner, ShimmerFrameLayout shimmerLayout, View contentView, ImageView logoView, LinearLayout buttonContainer, IncludeArticleHeaderBinding headerView, ImageView backgroundView, RecyclerView recyclerView, Guideline guideline, VerticalScrollView scrollView, CommonAdBannerView bottomAdBanner, TextView titleView, ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.topAdBanner = topAdBanner;
        this.shimmerLayout = shimmerLayout;
        this.contentView = contentView;
        this.logoView = logoView;
        this.buttonContainer = buttonContainer;
        this.headerView = headerView;
        this.backgroundView = backgroundView;
        this.recyclerView = recyclerView;
        this.guideline = guideline;
        this.scrollView = scrollView;
        this.bottomAdBanner = bottomAdBanner;
        this.titleView = titleView;
        this.rootLayout = rootLayout;
    }
}
