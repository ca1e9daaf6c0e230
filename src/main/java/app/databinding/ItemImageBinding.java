/*
 * Base binding for an item with a text and an image view. It keeps a ButtonViewModel in
 * mViewModel, and setViewModel is left to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.indicator.ButtonViewModel;

public abstract class ItemImageBinding extends ViewDataBinding {

    protected ButtonViewModel mViewModel;

    public final TextView text;
    public final ImageView image;

    protected ItemImageBinding(Object bindingComponent, View root, int localFieldCount, TextView text, ImageView image) {
        super(bindingComponent, root, localFieldCount);
        this.text = text;
        this.image = image;
    }

    public abstract void setViewModel(ButtonViewModel buttonViewModel);
}
