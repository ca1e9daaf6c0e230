package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.moretab.SectionItemModel;

/**
 * Data binding base holding the icon ImageView and the bound SectionItemModel.
 */
public abstract class IconItemBinding extends ViewDataBinding {

    /**
     * ImageView displaying the icon.
     */
    public final ImageView iconImage;

    /**
     * The current SectionItemModel bound to this layout.
     */
    protected SectionItemModel viewModel;

    /**
     * Stores the provided icon view.
     */
    protected IconItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView iconImage) {
        // The icon view is fixed here for the binding's life; viewModel is left null for a
        // subclass to assign.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
    }

}
