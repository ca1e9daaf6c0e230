package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.article.ContentItem;

/**
 * View binding for list items that wraps an ImageView, a title TextView and a ConstraintLayout.
 * Holds a ContentItem view model for bindings.
 */
public abstract class ListItemBinding extends ViewDataBinding {

    public final ImageView thumbImage;

    public final TextView titleText;

    public final ConstraintLayout rootLayout;

    /**
     * Holds the ContentItem view model used in data bindings.
     */
    protected ContentItem viewModel;

    /**
     * Stores the provided view references in their final fields.
     */
    protected ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView thumbImage, TextView titleText, ConstraintLayout rootLayout) {
        // The three views are fixed at construction. This class never writes viewModel, so it
        // stays null until a subclass sets it.
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbImage = thumbImage;
        this.titleText = titleText;
        this.rootLayout = rootLayout;
    }

}
