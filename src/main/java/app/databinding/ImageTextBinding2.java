/*
 * Abstract binding pairing an icon and a label with an included AdContainerBinding badge, bound
 * from a ScorerViewModel that each concrete subclass receives through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.scoreboard2.ScorerViewModel;

public abstract class ImageTextBinding2 extends ViewDataBinding {

    public final ImageView iconView;
    public final TextView labelView;
    /**
     * Held as a nested binding, so the badge's views are reached through it rather than directly.
     */
    public final AdContainerBinding badgeView;
    protected ScorerViewModel viewModel;

    public abstract void setViewModel(ScorerViewModel scorerViewModel);

    protected ImageTextBinding2(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, TextView textView, AdContainerBinding badge) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = imageView;
        this.labelView = textView;
        this.badgeView = badge;
    }
}
