/*
 * Abstract binding for a layout with a title text, an icon and a subtitle text. It keeps them as
 * public final fields, with a protected ErrorState2 slot.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.button.ErrorState2;

public abstract class TextImageTextBinding extends ViewDataBinding {

    public final TextView titleText;

    public final ImageView iconImage;

    public final TextView subtitleText;

    protected ErrorState2 viewModel;

    protected TextImageTextBinding(
            final Object obj, final View view, final int n, final TextView titleText, final ImageView iconImage, final TextView subtitleText) {
        super(obj, view, n);
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
    }

    /**
     * Implemented by concrete subclasses, which receive the ErrorState2 to bind.
     */
    public abstract void setViewModel(final ErrorState2 viewModel);
}
