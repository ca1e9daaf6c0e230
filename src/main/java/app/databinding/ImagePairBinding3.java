/*
 * Holds the views of a layout with left and right icons over a title and subtitle, plus a bindable
 * TitledImageSource that a subclass binds.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ImagePairBinding3 extends ViewDataBinding {

    @Bindable
    protected app.scoreboard2.TitledImageSource viewModel;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    /**
     * Title comes before subtitle here, the reverse of field order; both are TextViews, so swapped
     * arguments would compile unnoticed.
     */
    protected ImagePairBinding3(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull ImageView leftIcon
        , @NonNull ImageView rightIcon
        , @NonNull TextView titleText
        , @NonNull TextView subtitleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
