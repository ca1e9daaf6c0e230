/*
 * Holds an icon view and a title view for a layout bound to an ErrorState2; the constructor stores
 * both views and hands the root and slot count to ViewDataBinding. setData is abstract and left to
 * the concrete binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.button.ErrorState2;

public abstract class ImageTitleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;
    /**
     * Protected and not assigned in this class; only subclass code can set it.
     */
    protected ErrorState2 mData;

    protected ImageTitleBinding(Object bindingComponent, View root_, int localFieldCount, ImageView iconView, TextView titleView) {
        super(bindingComponent, root_, localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
    }

    public abstract void setData(@Nullable ErrorState2 data);
}
