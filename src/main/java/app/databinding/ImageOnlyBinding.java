/*
 * Base binding for a layout with one bound ImageView and a bindable LabelContent view model;
 * subclasses supply the view and apply the model.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.LabelContent;

public abstract class ImageOnlyBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;

    @Bindable
    protected LabelContent viewModel;

    protected ImageOnlyBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

    /**
     * Abstract, so each concrete subclass decides how the model reaches imageView.
     */
    public abstract void setViewModel(@Nullable LabelContent labelContent);
}
