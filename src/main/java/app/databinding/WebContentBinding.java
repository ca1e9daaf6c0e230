/*
 * Abstract binding that exposes a layout's views as public final fields: constraint containers,
 * text and image views, a shimmer placeholder, a Space, a vertical scroll view and a WebView. It
 * also keeps a protected CardDetailsLayout slot for the bound model. It only stores what a
 * concrete subclass passes in, and leaves setViewModel to that subclass.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.carddetails.CardDetailsLayout;
import com.dordetro.app.common.view.VerticalScrollView;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class WebContentBinding extends ViewDataBinding {

    public final ConstraintLayout contentLayout;

    public final ImageView logoImage;

    public final TextView headerText;

    public final ShimmerFrameLayout loadingShimmer;

    public final TextView footerText;

    public final ImageView badgeImage;

    public final ImageView arrowImage;

    public final ConstraintLayout bottomLayout;

    public final TextView priceText;

    public final Space spacer;

    public final FrameLayout overlayLayout;

    public final ConstraintLayout sideLayout;

    public final ImageView closeImage;

    public final ConstraintLayout buttonLayout;

    public final VerticalScrollView scrollView;

    public final ConstraintLayout emptyLayout;

    public final View dividerView;

    public final WebView webView;

    protected CardDetailsLayout viewModel;

    /**
     * Each view argument is kept in the field of the same name, and the int goes to
     * ViewDataBinding as the local-field count.
     */
    protected WebContentBinding(
            final Object obj, final View root, final int n, final ConstraintLayout contentLayout, final ImageView logoImage, final TextView headerText, final ShimmerFrameLayout loadingShimmer, final TextView footerText, final ImageView badgeImage, final ImageView arrowImage, final ConstraintLayout bottomLayout, final TextView priceText, final Space spacer, final FrameLayout overlayLayout, final ConstraintLayout sideLayout, final ImageView closeImage, final ConstraintLayout buttonLayout, final VerticalScrollView scrollView, final ConstraintLayout emptyLayout, final View dividerView, final WebView webView) {
        super(obj, root, n);
        this.contentLayout = contentLayout;
        this.logoImage = logoImage;
        this.headerText = headerText;
        this.loadingShimmer = loadingShimmer;
        this.footerText = footerText;
        this.badgeImage = badgeImage;
        this.arrowImage = arrowImage;
        this.bottomLayout = bottomLayout;
        this.priceText = priceText;
        this.spacer = spacer;
        this.overlayLayout = overlayLayout;
        this.sideLayout = sideLayout;
        this.closeImage = closeImage;
        this.buttonLayout = buttonLayout;
        this.scrollView = scrollView;
        this.emptyLayout = emptyLayout;
        this.dividerView = dividerView;
        this.webView = webView;
    }

    /**
     * Concrete subclasses implement this to accept the CardDetailsLayout they bind.
     */
    public abstract void setViewModel(final CardDetailsLayout viewModel);
}
