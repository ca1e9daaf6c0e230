/*
 * Abstract binding for a detail panel that exposes title, subtitle, price and footer text views,
 * an icon, a frame and an image as public fields, and holds a CardItemModel view model for the
 * concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.scoreboard2.CardItemModel;

public abstract class DetailPanelBinding extends ViewDataBinding {

    public final TextView titleView;
    public final ImageView iconView;
    public final FrameLayout frameView;
    public final TextView subtitleView;
    public final ImageView imageView;
    public final TextView priceView;
    public final TextView footerView;
    protected CardItemModel viewModel;

    /**
     * The views are stored in the order the subclass passes them; the fields are final, so they
     * stay the same for the life of the binding.
     */
    protected DetailPanelBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textView, ImageView imageView, FrameLayout frameLayout, TextView textView2, ImageView imageView2, TextView textView3, TextView textView4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = textView;
        this.iconView = imageView;
        this.frameView = frameLayout;
        this.subtitleView = textView2;
        this.imageView = imageView2;
        this.priceView = textView3;
        this.footerView = textView4;
    }
}
