/*
 * Holds a label/value layout's FrameLayout container, its AppCompat label text and its value text,
 * along with a PlayerViewModel that a subclass receives through setModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.scoreboard2.PlayerViewModel;

public abstract class LabelValueBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout mContainer;
    @NonNull
    public final AppCompatTextView labelView;
    @NonNull
    public final TextView valueView;
    /**
     * Never assigned in this class.
     */
    protected PlayerViewModel mModel;

    /**
     * Left to a subclass, which decides how the model is stored and bound.
     */
    public abstract void setModel(@Nullable PlayerViewModel gamePlayer);

    protected LabelValueBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout mContainer, AppCompatTextView labelView, TextView valueView) {
        super(bindingComponent, root, localFieldCount);
        this.mContainer = mContainer;
        this.labelView = labelView;
        this.valueView = valueView;
    }
}
