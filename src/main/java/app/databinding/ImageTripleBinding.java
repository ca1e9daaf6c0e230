/*
 * Base type for the image_triple layout: three image views and an included ScoreBinding3 header,
 * plus the PlayerScreenModel that the concrete subclass binds through setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.card.PlayerScreenModel;
import resources.Layout;

public abstract class ImageTripleBinding extends ViewDataBinding {

    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final ScoreBinding3 header;
    protected PlayerScreenModel mViewModel;

    /**
     * Inflates with the default binding component by delegating to the four-argument overload.
     */
    public static ImageTripleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ImageTripleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Inflates the image_triple layout and returns its binding. The cast holds only if that
        // layout's binding is this type or a subclass of it.
        return (ImageTripleBinding)ViewDataBinding.inflateInternal(inflater, Layout.image_triple, root, attachToRoot, bindingComponent);
    }
    protected ImageTripleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView firstImage
        , ImageView secondImage
        , ImageView thirdImage
        , ScoreBinding3 header
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.header = header;
    }
    public abstract void setViewModel(PlayerScreenModel ViewModel);
}
