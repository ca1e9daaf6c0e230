/*
 * Holds a layout's title and subtitle TextViews, plus a LabeledViewModel that a subclass receives
 * through setModel; this class never assigns mModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.deeplink2.LabeledViewModel;

public abstract class TwoTextBinding2 extends ViewDataBinding {
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;
    protected LabeledViewModel mModel;

    public abstract void setModel(@Nullable LabeledViewModel labeledViewModel);

    /**
     * The title comes before the subtitle here, the reverse of the field declaration order.
     */
    protected TwoTextBinding2(Object bindingComponent, View root, int localFieldCount, TextView titleView, TextView subtitleView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
