/*
 * Declares the abstract binding for a layout that stacks a BlurView over a background image and
 * holds a nested ListItemBinding6 for an included overlay, with a protected BlurViewModel slot for
 * subclasses. Both inflate overloads end in ViewDataBinding.inflateInternal, with the layout id
 * taken from ResourceIdTable.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model.quiz.BlurViewModel;
import eightbitlab.com.blurview.BlurView;
import app.resources.ResourceIdTable;

public abstract class BlurredImageBinding extends ViewDataBinding {

    public final BlurView blurView;

    public final ImageView backgroundImage;

    public final ListItemBinding6 overlayBinding;

    protected BlurViewModel viewModel;

    protected BlurredImageBinding(
            final Object obj, final View root, final int n, final BlurView blurView, final ImageView backgroundImage, final ListItemBinding6 overlayBinding) {
        super(obj, root, n);
        this.blurView = blurView;
        this.backgroundImage = backgroundImage;
        this.overlayBinding = overlayBinding;
    }

    public static BlurredImageBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        // Fills in DataBindingUtil's default component, so callers need not pass one.
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    public static BlurredImageBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b, final Object o) {
        return inflateInternal(layoutInflater, ResourceIdTable.blurredImageLayout, viewGroup, b, o);
    }

}
