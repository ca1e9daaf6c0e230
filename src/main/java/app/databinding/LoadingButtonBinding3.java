/*
 * Abstract binding that keeps the views of a layout (a LoadingButton, an icon and three text
 * views) as public final fields, plus a protected Challenge view model slot. Subclasses supply the
 * views and do all binding, and this class has no inflate helpers.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.challenges.Challenge;
import com.dordetro.app.common.view.LoadingButton;

public abstract class LoadingButtonBinding3 extends ViewDataBinding {

    public final LoadingButton actionButton;

    public final TextView titleText;

    public final ImageView iconImage;

    public final TextView subtitleText;

    public final TextView statusText;

    protected Challenge viewModel;

    protected LoadingButtonBinding3(
            final Object obj, final View root, final int n, final LoadingButton actionButton, final TextView titleText, final ImageView iconImage, final TextView subtitleText, final TextView statusText) {
        // The int goes unchanged to ViewDataBinding as its count of locally observed fields.
        super(obj, root, n);
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
    }
}
