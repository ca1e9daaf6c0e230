/*
 * Abstract binding for an image strip. It holds four image views, a nested ThreeTextBinding2 and a
 * divider, and keeps its CardsScreen in mViewModel. A subclass implements setStripModel, and the
 * static inflate methods create the binding from ResourceIdTable.imageStripLayout.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.card.CardsScreen;

public abstract class ImageStripBinding extends ViewDataBinding {
    // views
    public final android.widget.ImageView imageOne;
    public final android.widget.ImageView imageTwo;
    public final android.widget.ImageView imageThree;
    public final android.widget.ImageView imageFour;
    public final app.databinding.ThreeTextBinding2 imageContainer;
    public final android.view.View divider;
    // variables
    protected CardsScreen mViewModel;

    protected ImageStripBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount,
        android.widget.ImageView imageOne,
        android.widget.ImageView imageTwo,
        android.widget.ImageView imageThree,
        android.widget.ImageView imageFour,
        app.databinding.ThreeTextBinding2 imageContainer,
        android.view.View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.imageContainer = imageContainer;
        this.divider = divider;
    }
    public abstract void setStripModel(@Nullable CardsScreen StripModel);
    // Inflate
    @NonNull
    public static ImageStripBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component from DataBindingUtil, then defers to the
        // four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ImageStripBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the strip layout under root, attaching it only when
        // attachToRoot is true. The cast relies on that layout producing an ImageStripBinding.
        return (ImageStripBinding)ViewDataBinding.inflateInternal(inflater, app.resources.ResourceIdTable.imageStripLayout, root, attachToRoot, bindingComponent);
    }
}
