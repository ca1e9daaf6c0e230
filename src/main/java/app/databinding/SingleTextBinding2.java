/*
 * Holds one TextView for a layout bound to PointsViewState; the constructor stores it and passes
 * the rest to ViewDataBinding. setData is abstract, so a subclass decides how the state reaches
 * the text view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.club.PointsViewState;

public abstract class SingleTextBinding2 extends ViewDataBinding {
    @NonNull
    public final TextView textView;
    /**
     * Protected and not assigned in this class; only subclass code can set it.
     */
    protected PointsViewState mData;

    protected SingleTextBinding2(Object bindingComponent, View root_, int localFieldCount, TextView textView) {
        super(bindingComponent, root_, localFieldCount);
        this.textView = textView;
    }

    public abstract void setData(@Nullable PointsViewState data);
}
