/*
 * Abstract binding that holds an icon image view and a label text view from one layout, with a
 * FeedCardView as its bindable view model; the concrete subclass supplies both views through the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.dossier.feed.FeedCardView;

public abstract class ImageTextBinding9 extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView labelView;

    @Bindable
    protected FeedCardView viewModel;

    protected ImageTextBinding9(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView, TextView labelView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.labelView = labelView;
    }
}
